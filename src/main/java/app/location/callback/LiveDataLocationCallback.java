/*
 * Bridges the location callback to LiveData: each location fix is written into the wrapped
 * MutableLiveData, so its observers receive the latest location.
 */
package app.location.callback;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

/**
 * 本地定位数据，利用LiveData生命周期的一致性，来封装Location，便于使用LiveDataObserver订阅
 */
public class LiveDataLocationCallback extends LocationCallback {
    public MutableLiveData<Location> liveData;
    public LiveDataLocationCallback(MutableLiveData<Location> liveData) {
        this.liveData = liveData;
    }


    @Override
    public void onLocationChanged(Location location) {
        liveData.setValue(location);
    }
}
