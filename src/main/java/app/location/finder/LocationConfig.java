package app.location.finder;

import android.location.Criteria;

/**
 * Plain holder with public fields, so values can change without the setters. Only priority,
 * intervalMillis and singleUpdate have setters here.
 */
public class LocationConfig {

    /**
     * Starts at Criteria.ACCURACY_MEDIUM until LocationFinder.setPriority overwrites it.
     */
    public int priority = Criteria.ACCURACY_MEDIUM;//优先级
    public int accuracy = 0;
    public int power = 0;
    public int count = 0;
    public int bufferSize = 0;
    /**
     * intervalMillis and minDistance stay 0 and 0.0 when never set.
     */
    public long intervalMillis;
    public float minDistance;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public boolean passiveEnabled = false;
    /**
     * keepAlive is the only flag that defaults to true.
     */
    public boolean keepAlive = true;
    public Criteria criteria = null;
    public boolean singleUpdate = false;//是否使用即时定位模式

    public int getCount() {
        return count;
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

    public int getBufferSize() {
        return bufferSize;
    }

    public int getPower() {
        return power;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isSingleUpdate() {
        return singleUpdate;
    }

    public boolean isPassiveEnabled() {
        return passiveEnabled;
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
