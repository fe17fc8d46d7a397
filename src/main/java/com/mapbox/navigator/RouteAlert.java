package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;
import com.mapbox.geojson.Point;

import java.io.Serializable;
import java.util.Objects;

/**
 <pre>
 * The unit of information added to the navigation route to alert the user about hazardous situation,
 * regulations, incidents, or other objects that can be located within a coordinate range on the route.
 * Any of the 2 sets: {beginGeometryIndex, endGeometryIndex}, {beginCoordinate, endCoordinate} define an alert location range.
 </pre>
 */
public final class RouteAlert implements Serializable {

    /**
     * Route alert type.
     */
    public final RouteAlertType type;

    /**
     * Offset from the start of the route.
     */
    public final double distance;

    /**
     * Length along the route the alert is valid for.
     */
    public final Double length;

    /**
     * Begin coordinate of alert.
     */
    public final Point beginCoordinate;

    /**
     * Begin geometry index of alert.
     */
    public final int beginGeometryIndex;

    /**
     * End coordinate of alert.
     */
    public final Point endCoordinate;

    /**
     * End geometry index of alert.
     */
    public final int endGeometryIndex;

    /**
     * Incident information.
     */
    public final RouteAlertIncidentInfo incidentInfo;

    /**
     * Tunnel entrance information.
     */
    public final RouteAlertTunnelInfo tunnelInfo;

    /**
     * Border crossing information.
     */
    public final RouteAlertBorderCrossingInfo borderCrossingInfo;

    /**
     * Toll collection point information.
     */
    public final RouteAlertTollCollectionInfo tollCollectionInfo;

    /**
     * Service area information.
     */
    public final RouteAlertServiceAreaInfo serviceAreaInfo;

    /**
     * Create a RouteAlert instance
     * @param type Route alert type.
     * @param distance Offset from the start of the route.
     * @param length Length along the route the alert is valid for.
     * @param beginCoordinate Begin coordinate of alert.
     * @param beginGeometryIndex Begin geometry index of alert.
     * @param endCoordinate End coordinate of alert.
     * @param endGeometryIndex End geometry index of alert.
     * @param incidentInfo Incident information.
     * @param tunnelInfo Tunnel entrance information.
     * @param borderCrossingInfo Border crossing information.
     * @param tollCollectionInfo Toll collection point information.
     * @param serviceAreaInfo Service area information.
     */
    public RouteAlert(RouteAlertType type, double distance, Double length,
            Point beginCoordinate, int beginGeometryIndex, Point endCoordinate,
            int endGeometryIndex, RouteAlertIncidentInfo incidentInfo,
            RouteAlertTunnelInfo tunnelInfo,
            RouteAlertBorderCrossingInfo borderCrossingInfo,
            RouteAlertTollCollectionInfo tollCollectionInfo,
            RouteAlertServiceAreaInfo serviceAreaInfo) {
        this.type = type;
        this.distance = distance;
        // Unlike distance, length is a boxed Double and may be null; equals, hashCode and toString
        // all accept that.
        this.length = length;
        this.beginCoordinate = beginCoordinate;
        // Geometry indices and coordinates are stored independently; nothing here checks that they
        // describe the same range or that begin comes before end.
        this.beginGeometryIndex = beginGeometryIndex;
        this.endCoordinate = endCoordinate;
        this.endGeometryIndex = endGeometryIndex;
        // The five info fields are stored as given; the constructor does not check them against
        // type, so any of them may be null.
        this.incidentInfo = incidentInfo;
        this.tunnelInfo = tunnelInfo;
        this.borderCrossingInfo = borderCrossingInfo;
        this.tollCollectionInfo = tollCollectionInfo;
        this.serviceAreaInfo = serviceAreaInfo;
    }

    public RouteAlertType getType() {
        return type;
    }

    public double getDistance() {
        return distance;
    }

    public Double getLength() {
        return length;
    }

    public Point getBeginCoordinate() {
        return beginCoordinate;
    }

    public int getBeginGeometryIndex() {
        return beginGeometryIndex;
    }

    public Point getEndCoordinate() {
        return endCoordinate;
    }

    public int getEndGeometryIndex() {
        return endGeometryIndex;
    }

    public RouteAlertIncidentInfo getIncidentInfo() {
        return incidentInfo;
    }

    public RouteAlertTunnelInfo getTunnelInfo() {
        return tunnelInfo;
    }

    public RouteAlertBorderCrossingInfo getBorderCrossingInfo() {
        return borderCrossingInfo;
    }

    public RouteAlertTollCollectionInfo getTollCollectionInfo() {
        return tollCollectionInfo;
    }

    public RouteAlertServiceAreaInfo getServiceAreaInfo() {
        return serviceAreaInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match keeps equals symmetric; the fields are then compared in declaration
        // order.
        if (o != null && RouteAlert.class == o.getClass()) {
            RouteAlert that = (RouteAlert) o;
            if (!Objects.equals(this.type, that.type)) {
                return false;
            }
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, in line with how
            // Objects.hash boxes distance.
            if (Double.compare(this.distance, that.distance) != 0) {
                return false;
            }
            // With a boxed length, two nulls match, while null and any number do not.
            if (!Objects.equals(this.length, that.length)) {
                return false;
            }
            if (!Objects.equals(this.beginCoordinate, that.beginCoordinate)) {
                return false;
            }
            // Indices are primitive ints, so a plain comparison suffices.
            if (this.beginGeometryIndex != that.beginGeometryIndex) {
                return false;
            }
            if (!Objects.equals(this.endCoordinate, that.endCoordinate)) {
                return false;
            }
            if (this.endGeometryIndex != that.endGeometryIndex) {
                return false;
            }
            if (!Objects.equals(this.incidentInfo, that.incidentInfo)) {
                return false;
            }
            if (!Objects.equals(this.tunnelInfo, that.tunnelInfo)) {
                return false;
            }
            if (!Objects.equals(this.borderCrossingInfo, that.borderCrossingInfo)) {
                return false;
            }
            if (!Objects.equals(this.tollCollectionInfo, that.tollCollectionInfo)) {
                return false;
            }
            if (!Objects.equals(this.serviceAreaInfo, that.serviceAreaInfo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes all twelve fields that equals compares; a new field must be added to equals,
        // hashCode and toString together.
        return Objects.hash(type,
                distance,
                length,
                beginCoordinate,
                beginGeometryIndex,
                endCoordinate,
                endGeometryIndex,
                incidentInfo,
                tunnelInfo,
                borderCrossingInfo,
                tollCollectionInfo,
                serviceAreaInfo);
    }

    @Override
    public String toString() {
        // Builds text like "[type: ..., distance: 120.0, length: null, ...]" in field declaration
        // order.
        final StringBuilder string = new StringBuilder("[");
        string.append("type: ").append(RecordUtils.fieldToString(type));
        string.append(", distance: ").append(RecordUtils.fieldToString(distance));
        string.append(", length: ").append(RecordUtils.fieldToString(length));
        string.append(", beginCoordinate: ").append(RecordUtils.fieldToString(beginCoordinate));
        string.append(", beginGeometryIndex: ").append(RecordUtils.fieldToString(beginGeometryIndex));
        string.append(", endCoordinate: ").append(RecordUtils.fieldToString(endCoordinate));
        string.append(", endGeometryIndex: ").append(RecordUtils.fieldToString(endGeometryIndex));
        string.append(", incidentInfo: ").append(RecordUtils.fieldToString(incidentInfo));
        string.append(", tunnelInfo: ").append(RecordUtils.fieldToString(tunnelInfo));
        string.append(", borderCrossingInfo: ").append(RecordUtils.fieldToString(borderCrossingInfo));
        string.append(", tollCollectionInfo: ").append(RecordUtils.fieldToString(tollCollectionInfo));
        string.append(", serviceAreaInfo: ").append(RecordUtils.fieldToString(serviceAreaInfo));
        return string.append("]").toString();
    }
}
