package app.location.callback;

import android.location.Location;

import f.q.q;

import app.location.finder.LocationFinder;

public class LocationLiveData extends q<Location> {

    public LocationFinder finder;
    public LocationLiveData(LocationFinder finder) {
        super();
        this.finder = finder;
    }

    @Override
    public void j() {
        super.j();
        // Runs after the superclass hook. A null finder is skipped instead of stopped.
        if (finder != null) {
            finder.stop();
        }

    }
}
