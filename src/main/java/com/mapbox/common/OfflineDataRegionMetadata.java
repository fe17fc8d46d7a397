/*
 * Immutable description of one offline region as a whole, carrying its identity and revision, its
 * text, its last update time, its GeoJSON area and a separate OfflineDataPackMetadata for the map
 * pack and for the navigation pack. OfflineService takes it, together with an OfflineDataDomain,
 * as the region argument to its download, cancel and delete calls, and listAvailableRegions
 * delivers a list of these records. Equality and hashing span all eight fields, so the nested pack
 * metadata is compared field by field through OfflineDataPackMetadata.equals.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;
import com.mapbox.geojson.Geometry;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 Offline Data Region Metadata
 */
public final class OfflineDataRegionMetadata implements Serializable {
    public final String id;
    public final int revision;
    public final String name;
    public final String description;
    /**
     * The constructor keeps the Date object it is given rather than a copy, so equals and hashCode
     * read whatever that Date holds at call time.
     */
    public final Date last_updated;
    public final Geometry geography;
    public final OfflineDataPackMetadata mapPack;
    public final OfflineDataPackMetadata navigationPack;
    public OfflineDataRegionMetadata(String id,int revision,String name,String description,Date last_updated,Geometry geography,OfflineDataPackMetadata mapPack,OfflineDataPackMetadata navigationPack) {
        this.id = id;
        this.revision = revision;
        this.name = name;
        this.description = description;
        this.last_updated = last_updated;
        this.geography = geography;
        this.mapPack = mapPack;
        this.navigationPack = navigationPack;
    }

    public String getDescription() {
        return this.description;
    }

    public Geometry getGeography() {
        return this.geography;
    }

    public String getId() {
        return this.id;
    }

    public Date getLast_updated() {
        return this.last_updated;
    }

    public OfflineDataPackMetadata getMapPack() {
        return this.mapPack;
    }

    public String getName() {
        return this.name;
    }

    public OfflineDataPackMetadata getNavigationPack() {
        return this.navigationPack;
    }

    public int getRevision() {
        return this.revision;
    }

    @Override
    public String toString() {
        return "[id: " + RecordUtils.fieldToString(this.id) + ", revision: " + RecordUtils.fieldToString(this.revision) + ", name: " + RecordUtils.fieldToString(this.name) + ", description: " + RecordUtils.fieldToString(this.description) + ", last_updated: " + RecordUtils.fieldToString(this.last_updated) + ", geography: " + RecordUtils.fieldToString(this.geography) + ", mapPack: " + RecordUtils.fieldToString(this.mapPack) + ", navigationPack: " + RecordUtils.fieldToString(this.navigationPack) + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        OfflineDataRegionMetadata that = (OfflineDataRegionMetadata) o;
        if (!Objects.equals(this.id, that.id)) { return false; }
        // revision is compared numerically, so the same id at revision 3 and at revision 4 gives
        // two unequal records.
        if (this.revision != that.revision) { return false; }
        if (!Objects.equals(this.name, that.name)) { return false; }
        if (!Objects.equals(this.description, that.description)) { return false; }
        if (!Objects.equals(this.last_updated, that.last_updated)) { return false; }
        // Geometry equality is delegated to the geojson Geometry's own equals. mapPack and
        // navigationPack may be null, which Objects.equals accepts.
        if (!Objects.equals(this.geography, that.geography)) { return false; }
        if (!Objects.equals(this.mapPack, that.mapPack)) { return false; }
        return Objects.equals(this.navigationPack, that.navigationPack);
    }

    @Override
    public int hashCode() {
        // The field order matches equals, and nested values contribute their own hashCode.
        return Objects.hash(id, revision, name, description, last_updated, geography, mapPack, navigationPack);
    }
}
