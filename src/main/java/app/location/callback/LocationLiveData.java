/*
 * LiveData of locations that stops its finder's provider when the last active observer goes away,
 * so updates end with the observing lifecycle.
 */
package app.location.callback;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import app.location.finder.LocationFinder;

public class LocationLiveData extends MutableLiveData<Location> {

    public LocationFinder finder;
    public LocationLiveData(LocationFinder finder) {
        super();
        this.finder = finder;
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (finder != null) {
            finder.stop();
        }

    }
}
