/*
 * Immutable value record describing one offline data pack: its status, an error value, a
 * filesystem path and a byte count. All four fields are public finals, set once by the constructor
 * and also exposed through getters. toString, equals and hashCode all cover the same four fields,
 * so two packs are equal exactly when every field matches, with null matching null.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

public final class OfflineDataPack implements Serializable {
    public final OfflineDataPackStatus status;
    public final OfflineDataError error;
    public final String path;
    public final long bytes;
    public OfflineDataPack(OfflineDataPackStatus status,OfflineDataError error,String path,long bytes) {
        this.status = status;
        this.error = error;
        this.path = path;
        this.bytes = bytes;
    }

    public long getBytes() {
        return this.bytes;
    }

    public OfflineDataError getError() {
        return this.error;
    }

    public String getPath() {
        return this.path;
    }

    public OfflineDataPackStatus getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "[status: " + RecordUtils.fieldToString(this.status) + ", error: " + RecordUtils.fieldToString(this.error) + ", path: " + RecordUtils.fieldToString(this.path) + ", bytes: " + RecordUtils.fieldToString(this.bytes) + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        OfflineDataPack that = (OfflineDataPack) o;
        if (!Objects.equals(this.status, that.status)) { return false; }
        if (!Objects.equals(this.error, that.error)) { return false; }
        if (!Objects.equals(this.path, that.path)) { return false; }
        // bytes is a primitive and is compared directly, so two packs that differ only in size,
        // say 10 versus 11, are unequal.
        return this.bytes == that.bytes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, error, path, bytes);
    }
}
