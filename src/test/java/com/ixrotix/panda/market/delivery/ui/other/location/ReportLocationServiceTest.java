/*
 * Checks location reporting against the local server. The started service runs in the foreground
 * and asks GPS for updates every 10 s. Each simulated fix is uploaded for the logged-in courier
 * and also becomes the latitude and longitude of the common request params. A stretch with no fix
 * posts nothing, while turning the GPS provider off posts exactly one value to a shared LiveData
 * key. A second test shows that a LocationFinder stopped right after requesting updates delivers
 * nothing, even after time passes.
 */
package com.ixrotix.panda.market.delivery.ui.other.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

import app.location.callback.LocationCallback;
import app.location.finder.LocationFinder;
import app.net.interceptor.params.CommonParamsProvider;
import app.ui.support.LiveDataRegistry;
import server.DeliveryServer;
import support.MainScreen;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class ReportLocationServiceTest {

    @Test
    public void fixesAreUploadedAndLostLocationAsksToTurnItOn() {
        DeliveryServer server = Server.fresh();
        // Status 1 also tells the server the courier is online before the service starts.
        MainScreen.logIn(1);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Object> prompts = new ArrayList<>();
        LiveDataRegistry.getInstance().getLiveData("key_show_location_dialog", Object.class).observeForever(prompts::add);
        // observeForever hands over the current value at once if one is already set, so the list
        // is cleared to drop anything left from earlier.
        prompts.clear();

        // startCommand(0, 1) passes flags 0 and start id 1, as the system would on a first start.
        ReportLocationService service = Robolectric.buildService(ReportLocationService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
        // Only the first request registered on the GPS provider is checked for its interval.
        assertEquals(10_000L, locations.getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        locations.simulateLocation(fix);
        // The upload runs off the main thread, so the test polls for up to 10 s until the server
        // has recorded a location for the phone.
        assertTrue(Ui.until(() -> server.lastLocation(MainScreen.PHONE) != null));
        // The coordinates must match within 1e-9.
        assertArrayEquals(new double[]{51.5, -0.12}, server.lastLocation(MainScreen.PHONE), 1e-9);
        // every request from now on carries the fix
        assertEquals("51.5", new CommonParamsProvider().buildCommonParams().get("latitude"));
        assertEquals("-0.12", new CommonParamsProvider().buildCommonParams().get("longitude"));

        // no fix within the wait is not a failure; location turned off is
        Ui.pass(5000);
        assertTrue(prompts.isEmpty());
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Ui.settle();
        assertEquals(1, prompts.size());
    }

    @Test
    public void aStoppedFinderReportsNothingMore() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Location> reported = new ArrayList<>();
        LocationFinder finder = new LocationFinder(app);
        finder.requestUpdates(new LocationCallback() {
            @Override
            public void onLocationChanged(Location location) {
                reported.add(location);
            }
        });
        finder.stop();
        // This 5 s passes on the main looper clock, enough for any scheduled update or timeout to
        // fire after stop().
        Ui.pass(5000);
        assertTrue(reported.isEmpty());
    }
}
