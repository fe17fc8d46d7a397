package app.location.callback;

import android.location.Location;
import android.os.Bundle;

/**
 * Only onLocationChanged must be implemented. The status and provider hooks do nothing by default,
 * so subclasses override just what they need.
 */
public abstract class LocationCallback {
    /**
     * 回调通过定位提供器获取的地址信息
     * @param location 地址信息
     */
    public abstract void onLocationChanged(Location location);

    /**
     * 提供器状态改变时调用
     * @param provider 提供器
     * @param status 状态
     * @param extras 额外信息
     */
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * 定位提供器可用时调用
     * @param provider 提供器
     */
    public void onProviderEnabled(String provider) {

    }

    /**
     * 定位提供器不可用时调用
     * @param provider 提供器
     */
    public void onProviderDisabled(String provider) {

    }

}
