/*
 * Immutable settings passed to OfflineService.getInstance: a username, an access token and a base
 * URL, all strings. Fields are public finals with getters. toString prints all three in brackets,
 * and equals and hashCode use the same three. Two option sets are equal only when username, token
 * and base URL all match, with null matching null.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

public final class OfflineServiceOptions implements Serializable {
    public final String username;
    public final String accessToken;
    public final String baseURL;
    public OfflineServiceOptions(String username,String accessToken,String baseURL) {
        this.username = username;
        this.accessToken = accessToken;
        this.baseURL = baseURL;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getBaseURL() {
        return this.baseURL;
    }

    public String getUsername() {
        return this.username;
    }

    @Override
    public String toString() {
        return "[username: " + RecordUtils.fieldToString(this.username) + ", accessToken: " + RecordUtils.fieldToString(this.accessToken) + ", baseURL: " + RecordUtils.fieldToString(this.baseURL) + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        OfflineServiceOptions that = (OfflineServiceOptions) o;
        if (!Objects.equals(this.username, that.username)) { return false; }
        if (!Objects.equals(this.accessToken, that.accessToken)) { return false; }
        // Objects.equals makes a null baseURL equal only to another null baseURL.
        return Objects.equals(this.baseURL, that.baseURL);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, accessToken, baseURL);
    }
}
