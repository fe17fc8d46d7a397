/*
 * Holds location request settings as public mutable fields with getters; each LocationFinder
 * creates one and passes it to its provider on every start. Priority defaults to medium accuracy,
 * while the other ints, the interval and the distance default to zero, and criteria stays null
 * unless assigned directly.
 */
package app.location.finder;

import android.location.Criteria;

public class LocationConfig {

    public int priority = Criteria.ACCURACY_MEDIUM;//优先级
    public int verticalAccuracy = 0;
    public int speedAccuracy = 0;
    public int bearingAccuracy = 0;
    public int powerRequirement = 0;
    /**
     * Zero until set; no range check is made on this value or on minDistance.
     */
    public long intervalMillis;
    public float minDistance;
    public boolean altitudeRequired = false;
    public boolean bearingRequired = false;
    public boolean speedRequired = false;
    /**
     * costAllowed is the only flag that defaults to true.
     */
    public boolean costAllowed = true;
    /**
     * No setter exists for criteria, distance or the required and accuracy fields, so callers
     * assign those public fields directly.
     */
    public Criteria criteria = null;
    /**
     * Set through LocationFinder.setSingleUpdate(), which can only turn it on.
     */
    public boolean singleUpdate = false;//是否使用即时定位模式

    public int getBearingAccuracy() {
        return bearingAccuracy;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    public int getPriority() {
        return priority;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getPowerRequirement() {
        return powerRequirement;
    }

    public int getSpeedAccuracy() {
        return speedAccuracy;
    }

    public int getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public boolean isAltitudeRequired() {
        return altitudeRequired;
    }

    public boolean isBearingRequired() {
        return bearingRequired;
    }

    public boolean isCostAllowed() {
        return costAllowed;
    }

    public boolean isSingleUpdate() {
        return singleUpdate;
    }

    public boolean isSpeedRequired() {
        return speedRequired;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setSingleUpdate(boolean singleUpdate) {
        this.singleUpdate = singleUpdate;
    }
}
