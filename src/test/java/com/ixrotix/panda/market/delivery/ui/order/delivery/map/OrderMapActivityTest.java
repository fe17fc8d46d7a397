/*
 * Drives the in-delivery order map end to end against a fresh test server. The setup logs a
 * courier in, picks and scans orders so they are out for delivery, and fixes a GPS position. It
 * then opens the map with the intent that the main screen's in-progress tab starts. Tests read the
 * map's marker annotations, tap them through the symbol manager, slide the order card's thumb and
 * move the simulated position. After each step they check both the views and the server's order
 * state.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.user.config.UserConfig;
import server.DeliveryServer;
import support.MainScreen;
import support.Server;
import support.Ui;

/**
 * The map of courier 86 13800138000's orders in delivery: two at one building (The Shard, seeded as
 * picked) and one picked here, all scanned and out for delivery at the server, opened from the
 * in-progress tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMapActivityTest {
    /**
     * The first two orders share one marker. BAKER is the order picked in the setup, and it alone
     * gets sort number #3.
     */
    private static final String PHONE = "13800138000", SHARD_1 = "PM2026121500007", SHARD_2 = "PM2026121500008",
            BAKER = "PM2026121500001";
    /**
     * The application whose shadow holds the granted permissions and the simulated location, used
     * by both the setup and the tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private DeliveryServer server;
    private OrderMapActivity map;
    /**
     * The intent the in-progress tab started, kept so a test can build a second map activity over
     * the same orders.
     */
    private Intent opened;

    @Before
    public void outForDelivery() {
        // A fresh server for each test, so picks, scans and deliveries from one test never reach
        // the next.
        server = Server.fresh();
        String token = Server.call(null, "/delivery/login", Map.of("areaCode", "86", "phone", PHONE, "password", "password456"))
                .getJSONObject("data").getString("token");
        // The token goes into the app's config before any screen opens, so the requests the
        // activities make run as this courier.
        UserConfig.getInstance().setToken(token);
        // Only BAKER needs picking here; the other two start picked.
        Server.call(token, "/delivery/order/pickOrder", Map.of("orderId", server.order(BAKER).getLong("orderId"), "orderPlatform", 1));
        // Scanning all three puts them out for delivery, and those are the orders the map lists.
        for (String sn : new String[]{SHARD_1, SHARD_2, BAKER}) {
            Server.call(token, "/delivery/order/scanOrder", Map.of("orderSn", sn));
        }
        // The grant and a location fix come before the activity opens, so the map finds the
        // courier here from the start. The route line checked below begins at this point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        at(51.5155, -0.1410);
        // Tab 1 holds the in-progress list. Clicking its road view starts the map activity, and
        // the intent is captured from the shadow instead of being launched.
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, 1);
        main.findViewById(R.id.tv_road).performClick();
        Ui.settle();
        opened = shadowOf(main).getNextStartedActivity();
        // setup() takes the activity through create, start and resume. The settle after it lets
        // the queued map and network work finish.
        map = Robolectric.buildActivity(OrderMapActivity.class, opened).setup().get();
        Ui.settle();
    }

    /** The courier's phone is at this position. */
    private void at(double latitude, double longitude) {
        // Each call feeds a new fix to the shadow location manager, so moving the courier is just
        // another call.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** The markers on the map by their label, each with the orders it stands for. */
    private Map<String, List<String>> markers() {
        // A TreeMap keeps labels sorted in failure messages. Comparing with Map.of ignores key
        // order, but each list keeps the order the manager holds its annotations in.
        Map<String, List<String>> markers = new TreeMap<>();
        for (int i = 0; i < map.symbolManager.getAnnotations().size(); i++) {
            Symbol symbol = map.symbolManager.getAnnotations().valueAt(i);
            // The label is the icon image id with its prefix removed, e.g. order_icon_id#1,#2
            // gives #1,#2. Orders sharing a marker each have their own symbol with the same icon,
            // so both land under one label.
            markers.computeIfAbsent(symbol.getIconImage().replace("order_icon_id", ""), k -> new ArrayList<>())
                    .add(symbol.getData().getAsJsonObject().get("orderSn").getAsString());
        }
        return markers;
    }

    /**
     * Clicks the first symbol whose data names the order, through the symbol manager as a map tap
     * would. Either order of a shared marker can be tapped directly.
     */
    private void tap(String orderSn) {
        for (int i = 0; i < map.symbolManager.getAnnotations().size(); i++) {
            Symbol symbol = map.symbolManager.getAnnotations().valueAt(i);
            if (symbol.getData().getAsJsonObject().get("orderSn").getAsString().equals(orderSn)) {
                map.symbolManager.click(symbol);
                Ui.settle();
                return;
            }
        }
        // Reached when no symbol carries the order, e.g. after it was delivered.
        throw new AssertionError("no marker for " + orderSn);
    }

    private void click(int id) {
        map.findViewById(id).performClick();
        Ui.settle();
    }

    /** Drags the card's slider thumb to the end of its track. */
    private void slide() {
        View thumb = map.osvMap.findViewById(R.id.iv_slide);
        // A down at the origin, a move 2000 px right and an up there. 2000 px overshoots the
        // track, so the thumb always reaches its end.
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 2000, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 2000, 0, 0));
        Ui.settle();
    }

    private void close(String dialog) {
        Ui.dialog(map, dialog).dismiss();
        Ui.settle();
    }

    /** Taps the order's marker, slides arrived, then at the door slides complete. */
    private void deliver(String orderSn) {
        // The first slide marks arrival and opens the contact dialog, which is closed before the
        // second slide.
        tap(orderSn);
        slide();
        close("ContactCustomerDialogFragment");
        JSONObject address = server.order(orderSn).getJSONObject("address");
        // Moving to the order's own coordinates before the second slide lets the completion go
        // through at the door.
        at(address.getDoubleValue("latitude"), address.getDoubleValue("longitude"));
        slide();
        assertEquals("COMPLETED", server.orderState(orderSn));
    }

    private String text(int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    private LineString routeLine() {
        // The route is read back from the style's GeoJSON source; null means the map cleared it.
        return (LineString) ((GeoJsonSource) map.mapboxMap.getStyle().getSource("order_route_line_source_id")).getGeoJson();
    }

    @Test
    public void markersRouteAndCardActions() {
        // Both building orders sit under one marker labelled with both sort numbers, and its
        // combined icon is registered in the style.
        assertEquals(Map.of("#1,#2", List.of(SHARD_1, SHARD_2), "#3", List.of(BAKER)), markers());
        assertNotNull(map.mapboxMap.getStyle().getImage("order_icon_id#1,#2"));

        tap(BAKER);
        assertEquals(View.VISIBLE, map.findViewById(R.id.cl_order_info).getVisibility());
        assertEquals("#3", text(R.id.tv_sort_num));
        assertEquals("Emma Wilson", text(R.id.tv_customer));
        assertEquals(BAKER, text(R.id.tv_order_number));
        // 1.5 km at the server's 30 km/h: 183 s
        assertEquals("3", text(R.id.tv_time));
        // The route runs from the simulated courier position to the order's address, stored
        // longitude first as GeoJSON does.
        assertEquals(List.of(-0.1410, 51.5155), routeLine().coordinates().get(0).coordinates());
        assertEquals(List.of(-0.158555, 51.523767), routeLine().coordinates().get(1).coordinates());
        // Drawing the route logs a map call on the server under this courier's phone.
        JSONObject log = server.mapLogs().get(0);
        assertEquals(PHONE, log.getString("phone"));
        assertEquals(2, log.getIntValue("interfaceType"));

        click(R.id.tv_copy);
        assertEquals(BAKER, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(map.getString(R.string.order_copy_success), Ui.toast());
        click(R.id.iv_go_map);
        assertNotNull(Ui.dialog(map, "MapNavigationDialog"));
        close("MapNavigationDialog");
        // Recentring moves the camera back to the simulated fix at zoom 16.
        click(R.id.iv_map_current);
        assertEquals(51.5155, map.mapboxMap.getCameraPosition().target.getLatitude(), 1e-9);
        assertEquals(16.0, map.mapboxMap.getCameraPosition().zoom, 0);

        // The first slide marks the order arrived (deliveryStatus 2) and opens the contact dialog.
        // The contact icon then stays available to reopen it.
        slide();
        assertEquals(2, server.order(BAKER).getIntValue("deliveryStatus"));
        assertNotNull(Ui.dialog(map, "ContactCustomerDialogFragment"));
        close("ContactCustomerDialogFragment");
        assertEquals(View.VISIBLE, map.ivContact.getVisibility());
        click(R.id.iv_contact);
        assertNotNull(Ui.dialog(map, "ContactCustomerDialogFragment"));
        close("ContactCustomerDialogFragment");

        // At the order's address the second slide completes it. The card closes, and its marker
        // and the route disappear.
        at(51.523767, -0.158555);
        slide();
        assertEquals("COMPLETED", server.orderState(BAKER));
        assertEquals(View.GONE, map.findViewById(R.id.cl_order_info).getVisibility());
        assertEquals(Map.of("#1,#2", List.of(SHARD_1, SHARD_2)), markers());
        assertNull(routeLine());

        // The card's close icon hides it as well.
        tap(SHARD_2);
        click(R.id.iv_order_close);
        assertEquals(View.GONE, map.findViewById(R.id.cl_order_info).getVisibility());
    }

    @Test
    public void aDeniedLocationIsNotAskedForAgain() {
        // Revoking both permissions and rebuilding from the same intent makes the new activity ask
        // again on create.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        map = Robolectric.buildActivity(OrderMapActivity.class, opened).setup().get();
        Ui.settle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(map).getLastRequestedPermission().requestedPermissions[0]);
        // The loop body is empty: each call pops one started intent until none is left from
        // opening.
        while (shadowOf(map).getNextStartedActivity() != null) {
            // only what the answer starts counts
        }
        Ui.answerPermission(map, PackageManager.PERMISSION_DENIED);
        // The denial starts no further activity.
        assertNull(shadowOf(map).getNextStartedActivity());
        // the orders still show, without the courier's place
        assertEquals(Map.of("#1,#2", List.of(SHARD_1, SHARD_2), "#3", List.of(BAKER)), markers());
    }

    @Test
    public void deliveredOrdersLeaveTheMarkersWhenASharedMarkerIsRedrawn() {
        // Delivering BAKER and then one of the pair makes the shared marker redraw with only the
        // remaining order.
        deliver(BAKER);
        deliver(SHARD_1);

        assertEquals(Map.of("#2", List.of(SHARD_2)), markers());
    }
}
