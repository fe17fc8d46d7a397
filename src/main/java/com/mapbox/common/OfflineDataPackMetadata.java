/*
 * Immutable record of what is needed to fetch and check one pack: a URL, an MD5 checksum string,
 * the expected byte size, an integer format code and a data version string. Fields are public
 * finals with matching getters. Equality, hashing and the bracketed toString text all use the same
 * five fields in the same order.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

public final class OfflineDataPackMetadata implements Serializable {
    public final String url;
    public final String md5_checksum;
    public final long bytes;
    public final int format;
    public final String data_version;
    public OfflineDataPackMetadata(String url,String md5_checksum,long bytes,int format,String data_version) {
        this.url = url;
        this.md5_checksum = md5_checksum;
        this.bytes = bytes;
        this.format = format;
        this.data_version = data_version;
    }

    public long getBytes() {
        return this.bytes;
    }

    public String getData_version() {
        return this.data_version;
    }

    public int getFormat() {
        return this.format;
    }

    public String getMd5_checksum() {
        return this.md5_checksum;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return "[url: " + RecordUtils.fieldToString(this.url) + ", md5_checksum: " + RecordUtils.fieldToString(this.md5_checksum) + ", bytes: " + RecordUtils.fieldToString(this.bytes) + ", format: " + RecordUtils.fieldToString(this.format) + ", data_version: " + RecordUtils.fieldToString(this.data_version) + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        OfflineDataPackMetadata that = (OfflineDataPackMetadata) o;
        if (!Objects.equals(this.url, that.url)) { return false; }
        if (!Objects.equals(this.md5_checksum, that.md5_checksum)) { return false; }
        // The two primitive fields, bytes and format, are compared with != while the three strings
        // go through Objects.equals, which treats two nulls as equal.
        if (this.bytes != that.bytes) { return false; }
        if (this.format != that.format) { return false; }
        return Objects.equals(this.data_version, that.data_version);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes bytes and format and accepts null strings, which keeps hashCode
        // consistent with equals.
        return Objects.hash(url, md5_checksum, bytes, format, data_version);
    }
}
