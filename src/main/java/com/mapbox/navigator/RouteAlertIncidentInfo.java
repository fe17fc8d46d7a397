package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 <pre>
 * The incident information attached to the route alert on the navigation route.
 * Represents a traffic condition specified by the data source.
 </pre>
 */
public final class RouteAlertIncidentInfo implements Serializable {

    /**
     * Unique identification string.
     */
    public final String id;

    /**
     * Incident type.
     */
    public final RouteAlertIncidentType type;

    /**
     * Time when incident starts.
     */
    public final Date startTime;

    /**
     * Time when incident ends.
     */
    public final Date endTime;

    /**
     * Time when incident was created.
     */
    public final Date creationTime;

    /**
     * An ISO-3166 country code.
     */
    public final String iso_3166_1_alpha2;

    /**
     * Lanes blocked by incident.
     */
    public final List<String> lanesBlocked;

    /**
     * Flag indicating if incident closes road.
     */
    public final boolean closed;

    /**
     * Incident congestion info.
     */
    public final RouteAlertIncidentCongestionInfo congestion;

    /**
     * Impact info.
     */
    public final String impact;

    /**
     * Incident description.
     */
    public final String description;

    /**
     * Incident sub-type.
     */
    public final String subType;

    /**
     * Incident sub-type description.
     */
    public final String subTypeDescription;

    /**
     * Alert-C codes.
     */
    public final List<Integer> alertcCodes;

    /**
     * Create a RouteAlertIncidentInfo instance
     * @param id Unique identification string.
     * @param type Incident type.
     * @param startTime Time when incident starts.
     * @param endTime Time when incident ends.
     * @param creationTime Time when incident was created.
     * @param iso_3166_1_alpha2 An ISO-3166 country code.
     * @param lanesBlocked Lanes blocked by incident.
     * @param closed Flag indicating if incident closes road.
     * @param congestion Incident congestion info.
     * @param impact Impact info.
     * @param description Incident description.
     * @param subType Incident sub-type.
     * @param subTypeDescription Incident sub-type description.
     * @param alertcCodes Alert-C codes.
     */
    public RouteAlertIncidentInfo(String id, RouteAlertIncidentType type,
            Date startTime, Date endTime, Date creationTime,
            String iso_3166_1_alpha2, List<String> lanesBlocked, boolean closed,
            RouteAlertIncidentCongestionInfo congestion, String impact,
            String description, String subType,
            String subTypeDescription, List<Integer> alertcCodes) {
        // The id does not decide equality by itself; all fourteen fields take part.
        this.id = id;
        this.type = type;
        // java.util.Date is mutable and stored by reference, so changing one of these dates later
        // alters this record's equals and hashCode.
        this.startTime = startTime;
        this.endTime = endTime;
        this.creationTime = creationTime;
        this.iso_3166_1_alpha2 = iso_3166_1_alpha2;
        // Both lists are stored by reference, not copied, and carry the same risk as the dates.
        this.lanesBlocked = lanesBlocked;
        this.closed = closed;
        this.congestion = congestion;
        this.impact = impact;
        this.description = description;
        this.subType = subType;
        this.subTypeDescription = subTypeDescription;
        this.alertcCodes = alertcCodes;
    }

    public String getId() {
        return id;
    }

    public RouteAlertIncidentType getType() {
        return type;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public String getIso_3166_1_alpha2() {
        return iso_3166_1_alpha2;
    }

    public List<String> getLanesBlocked() {
        return lanesBlocked;
    }

    public boolean getClosed() {
        return closed;
    }

    public RouteAlertIncidentCongestionInfo getCongestion() {
        return congestion;
    }

    public String getImpact() {
        return impact;
    }

    public String getDescription() {
        return description;
    }

    public String getSubType() {
        return subType;
    }

    public String getSubTypeDescription() {
        return subTypeDescription;
    }

    public List<Integer> getAlertcCodes() {
        return alertcCodes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && RouteAlertIncidentInfo.class == o.getClass()) {
            RouteAlertIncidentInfo that = (RouteAlertIncidentInfo) o;
            // Two incidents that share an id but differ in any other field compare unequal.
            if (!Objects.equals(this.id, that.id)) {
                return false;
            }
            if (!Objects.equals(this.type, that.type)) {
                return false;
            }
            // Date.equals compares millisecond time values; two nulls also match.
            if (!Objects.equals(this.startTime, that.startTime)) {
                return false;
            }
            if (!Objects.equals(this.endTime, that.endTime)) {
                return false;
            }
            if (!Objects.equals(this.creationTime, that.creationTime)) {
                return false;
            }
            if (!Objects.equals(this.iso_3166_1_alpha2, that.iso_3166_1_alpha2)) {
                return false;
            }
            // List equality is element by element and depends on order, so the same blocked lanes
            // in a different order are unequal.
            if (!Objects.equals(this.lanesBlocked, that.lanesBlocked)) {
                return false;
            }
            // closed is a primitive boolean, compared directly.
            if (this.closed != that.closed) {
                return false;
            }
            if (!Objects.equals(this.congestion, that.congestion)) {
                return false;
            }
            if (!Objects.equals(this.impact, that.impact)) {
                return false;
            }
            if (!Objects.equals(this.description, that.description)) {
                return false;
            }
            if (!Objects.equals(this.subType, that.subType)) {
                return false;
            }
            if (!Objects.equals(this.subTypeDescription, that.subTypeDescription)) {
                return false;
            }
            // Integer codes are compared by value through List.equals, not by reference.
            if (!Objects.equals(this.alertcCodes, that.alertcCodes)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes every field that equals compares, in the same order; null fields are accepted.
        return Objects.hash(id,
                type,
                startTime,
                endTime,
                creationTime,
                iso_3166_1_alpha2,
                lanesBlocked,
                closed,
                congestion,
                impact,
                description,
                subType,
                subTypeDescription,
                alertcCodes);
    }

    @Override
    public String toString() {
        // Builds text like "[id: ..., type: ..., startTime: ..., ...]" in field declaration order.
        final StringBuilder string = new StringBuilder("[");
        string.append("id: ").append(RecordUtils.fieldToString(id));
        string.append(", type: ").append(RecordUtils.fieldToString(type));
        string.append(", startTime: ").append(RecordUtils.fieldToString(startTime));
        string.append(", endTime: ").append(RecordUtils.fieldToString(endTime));
        string.append(", creationTime: ").append(RecordUtils.fieldToString(creationTime));
        string.append(", iso_3166_1_alpha2: ").append(RecordUtils.fieldToString(iso_3166_1_alpha2));
        string.append(", lanesBlocked: ").append(RecordUtils.fieldToString(lanesBlocked));
        string.append(", closed: ").append(RecordUtils.fieldToString(closed));
        string.append(", congestion: ").append(RecordUtils.fieldToString(congestion));
        string.append(", impact: ").append(RecordUtils.fieldToString(impact));
        string.append(", description: ").append(RecordUtils.fieldToString(description));
        string.append(", subType: ").append(RecordUtils.fieldToString(subType));
        string.append(", subTypeDescription: ").append(RecordUtils.fieldToString(subTypeDescription));
        string.append(", alertcCodes: ").append(RecordUtils.fieldToString(alertcCodes));
        return string.append("]").toString();
    }
}
