/*
 * Drives the in-delivery tab (tab index 1) through a courier's work on orders. It covers listing,
 * the prompt for picked but unscanned orders, sliding to confirm arrival and completion, the
 * distance check, the age check for alcohol or tobacco orders, the contact sheets and the
 * navigation chooser. Server state is prepared through post(), which calls the same endpoints with
 * the login token and insists on code 200, before openTab shows the screen. Locations are supplied
 * after the slide that asks for one. row() forces a layout so view holders exist, and started()
 * pops the next launched intent from the activity or application shadow.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.DeliveryServer;
import support.MainScreen;
import support.Server;
import support.Ui;

/**
 * The in-progress tab inside the main screen, for courier 44 7700900123 whose orders were picked and
 * scanned at the server beforehand.
 */
@RunWith(RobolectricTestRunner.class)
public class InDeliveryOrderFragmentTest {
    /**
     * Three seed order numbers; TOBACCO is the one whose row carries the alcohol and tobacco tag.
     */
    private static final String FIRST = "PM2026121500001", TOBACCO = "PM2026121500002", THIRD = "PM2026121500003";
    /**
     * Shared for the location manager, the package manager and application-level started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private DeliveryServer server;
    private String token;
    private MainActivity activity;
    private InDeliveryOrderFragment tab;

    /**
     * Only logs in; each test prepares orders at the server before calling openTab.
     */
    @Before
    public void logIn() {
        server = Server.fresh();
        token = MainScreen.logIn(1);
    }

    /** At the store: picks the orders, then scans the first {@code scanned} of them. */
    private void pickAndScan(int scanned, String... orderSns) {
        // All orders are picked first and then the first scanned ones are scanned, in the order
        // given. pickAndScan(1, FIRST, TOBACCO) leaves TOBACCO picked but unscanned. A scanned
        // count above the number of orders throws ArrayIndexOutOfBoundsException.
        for (String sn : orderSns) {
            post("/delivery/order/pickOrder", Map.of("orderId", server.order(sn).getLong("orderId"), "orderPlatform", 1));
        }
        for (int i = 0; i < scanned; i++) {
            post("/delivery/order/scanOrder", Map.of("orderSn", orderSns[i]));
        }
    }

    private void post(String path, Map<String, ?> body) {
        JSONObject reply = Server.call(token, path, body);
        // The reply's text is the failure message, so a rejected setup call shows what the server
        // said.
        assertEquals(reply.toString(), 200, reply.getIntValue("code"));
    }

    private void openTab() {
        activity = MainScreen.open();
        MainScreen.tab(activity, 1);
        // Keeps the last InDeliveryOrderFragment found; tab stays null if none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InDeliveryOrderFragment) {
                tab = (InDeliveryOrderFragment) fragment;
            }
        }
    }

    /**
     * Lays the list out to exactly 480 by 4000 before each lookup, so rows are bound and reflect
     * the latest data. A position that is not bound gives a null holder and a
     * NullPointerException.
     */
    private View row(int position) {
        RecyclerView list = tab.rvInProgressOrder;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drags the row's slider thumb to the end of its track. */
    private void slide(int position) {
        // 2000 is far past the 480-wide row, so the thumb reaches the end of its track.
        slide(position, 2000);
    }

    /** Drags the row's slider thumb this far, to the right or (negative) to the left. */
    private void slide(int position, float distance) {
        View thumb = row(position).findViewById(R.id.iv_slide);
        // Down, move and up at times 0, 10 and 20 with y fixed at 0, so only the horizontal
        // distance varies; a negative distance drags left.
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, distance, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, distance, 0, 0));
        Ui.settle();
    }

    /** The courier's phone reports this position when the app asks for one. */
    private void at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, so the fix is fresh when it is delivered.
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        Ui.settle();
    }

    private void atCustomerOf(String orderSn) {
        // Uses the order's own customer coordinates, so the courier is at the door with no
        // distance.
        JSONObject address = server.order(orderSn).getJSONObject("address");
        at(address.getDoubleValue("latitude"), address.getDoubleValue("longitude"));
    }

    private DialogFragment dialog(String tag) {
        return Ui.dialog(activity, tag);
    }

    private Intent started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsOrdersInDeliveryOrderWithOverdueMarked() {
        // An estimated arrival in the past makes THIRD overdue.
        server.setEstimatedArrival(THIRD, "2020-01-01 12:00");
        pickAndScan(3, FIRST, TOBACCO, THIRD);
        openTab();

        assertEquals("In delivery (3)", text(tab.requireView(), R.id.tv_in_progress_order_title));
        assertEquals("#1", text(row(0), R.id.tv_sort_num));
        assertEquals("Emma Wilson", text(row(0), R.id.tv_customer));
        assertEquals("Expected: " + server.order(FIRST).getString("estimatedArrivalTimeStr"), text(row(0), R.id.tv_expected_time));
        // Here the rows come in the order FIRST, TOBACCO, THIRD, so row 1 is the tobacco order.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_tag_alcohol_tobacco).getVisibility());
        assertEquals("Overdue", text(row(2), R.id.tv_expected_time));
        assertEquals("Slide to confirm arrival", text(row(0), R.id.tv_order_status));
    }

    @Test
    public void unscannedOrdersPromptStartsDeliveringWithTheScannedOnes() {
        pickAndScan(1, FIRST, TOBACCO);
        openTab();

        DialogFragment prompt = dialog("NormalPromptDialogFragment");
        assertEquals(activity.getString(R.string.order_scan_back_hint), text(prompt.requireView(), R.id.tv_normal_prompt_title));
        // The positive choice starts delivery with only the scanned order: courier status 2,
        // TOBACCO back to WAITING, one row left.
        Ui.click(prompt, R.id.tv_normal_prompt_positive);

        assertEquals(2, server.deliveryManStatus("7700900123"));
        assertEquals("WAITING", server.orderState(TOBACCO));
        assertEquals(1, tab.adapter.getData().size());
        assertEquals(FIRST, text(row(0), R.id.tv_order_number));
    }

    @Test
    public void unscannedOrdersPromptGoesBackToPicking() {
        pickAndScan(1, FIRST, TOBACCO);
        openTab();

        // The negative choice keeps status 1, leaves TOBACCO ACCEPTED and returns to tab 0 to
        // pick.
        Ui.click(dialog("NormalPromptDialogFragment"), R.id.tv_normal_prompt_negative);

        assertEquals(1, server.deliveryManStatus("7700900123"));
        assertEquals("ACCEPTED", server.orderState(TOBACCO));
        assertEquals(0, activity.bottomNavBar.getCurrentSelectedPosition());
    }

    @Test
    public void slidingOnTheWayMarksArrivedAndOpensTheContactSheet() {
        pickAndScan(1, FIRST);
        openTab();

        // a drag to the left confirms nothing
        slide(0, -2000);
        // deliveryStatus stays 1 until a full rightward slide, which moves it to 2.
        assertEquals(1, server.order(FIRST).getIntValue("deliveryStatus"));
        assertEquals("Slide to confirm arrival", text(row(0), R.id.tv_order_status));

        slide(0);

        assertEquals(2, server.order(FIRST).getIntValue("deliveryStatus"));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_contact).getVisibility());
        assertEquals("Slide to complete delivery", text(row(0), R.id.tv_order_status));
        // Confirming arrival opens the customer contact sheet on its own.
        assertNotNull(dialog("ContactCustomerDialogFragment"));
    }

    private void arrived(String orderSn) {
        post("/delivery/order/arriveUserPlace", Map.of("orderId", server.order(orderSn).getLong("orderId"), "orderPlatform", 1));
    }

    @Test
    public void slidingAtTheDoorCompletesTheOrder() {
        pickAndScan(2, FIRST, THIRD);
        // Arrival is recorded at the server beforehand, so the first slide is the completing one.
        arrived(FIRST);
        openTab();

        slide(0);
        // The fix comes after the slide because the slide is what asks for a location.
        atCustomerOf(FIRST);

        assertEquals("COMPLETED", server.orderState(FIRST));
        // Completing at the customer's own coordinates records isOverDistance 0.
        assertEquals(0, server.order(FIRST).getIntValue("isOverDistance"));
        assertEquals(1, tab.adapter.getData().size());
        assertEquals("In delivery (1)", text(tab.requireView(), R.id.tv_in_progress_order_title));
    }

    @Test
    public void tooFarAsksBeforeCompleting() {
        pickAndScan(1, FIRST);
        arrived(FIRST);
        openTab();

        slide(0);
        // A fix away from the customer triggers the distance prompt instead of completing.
        at(51.5, -0.1);
        DialogFragment prompt = dialog("DistancePromptDialogFragment");
        TextView content = prompt.requireView().findViewById(R.id.tv_distance_prompt_content);
        Spanned shown = (Spanned) content.getText();
        // The bold span holds the distance as a whole number of metres. It is compared with
        // Location.distanceBetween to the customer's coordinates, allowing an error of 1 percent
        // of the true distance.
        StyleSpan bold = shown.getSpans(0, shown.length(), StyleSpan.class)[0];
        String distance = shown.subSequence(shown.getSpanStart(bold), shown.getSpanEnd(bold)).toString();
        float[] metres = new float[1];
        Location.distanceBetween(51.5, -0.1, 51.523767, -0.158555, metres);
        assertEquals(metres[0], Integer.parseInt(distance), metres[0] / 100);
        // Declining leaves the order IN_DELIVERY, so a new slide and fix are needed to reach the
        // prompt again.
        Ui.click(prompt, R.id.tv_distance_prompt_negative);
        assertEquals("IN_DELIVERY", server.orderState(FIRST));

        slide(0);
        at(51.5, -0.1);
        // Accepting completes the order and records isOverDistance 1.
        Ui.click(dialog("DistancePromptDialogFragment"), R.id.tv_distance_prompt_positive);
        assertEquals("COMPLETED", server.orderState(FIRST));
        assertEquals(1, server.order(FIRST).getIntValue("isOverDistance"));
    }

    @Test
    public void underageNeedsAReasonBeforeTheTobaccoOrderIsDone() {
        pickAndScan(1, TOBACCO);
        arrived(TOBACCO);
        openTab();

        slide(0);
        atCustomerOf(TOBACCO);
        DialogFragment check = dialog("LegalCustomerVerifyDialogFragment");
        Ui.click(check, R.id.rb_customer_id_underage);
        Ui.click(check, R.id.rb_customer_underage_other);
        // Choosing underage with the other reason but no text is refused with a hint toast, and
        // nothing is recorded.
        Ui.click(check, R.id.tv_legal_customer_verify);
        assertEquals(activity.getString(R.string.legal_customer_underage_hint), Ui.toast());
        assertNull(server.order(TOBACCO).get("tobaccoCheck"));

        ((EditText) check.requireView().findViewById(R.id.et_customer_underage)).setText("Customer refused the wine");
        // Waits past the 500 ms repeated-tap window so the second tap on the verify button is not
        // swallowed.
        Ui.pass(600);
        Ui.click(check, R.id.tv_legal_customer_verify);

        JSONObject recorded = server.order(TOBACCO).getJSONObject("tobaccoCheck");
        // The recorded check holds the chosen options as 2 and 2, with the typed reason as
        // checkInfo.
        assertEquals(2, recorded.getIntValue("isCheckTobaccoAlcohol"));
        assertEquals(2, recorded.getIntValue("isAgreed"));
        assertEquals("Customer refused the wine", recorded.getString("checkInfo"));
        assertEquals("COMPLETED", server.orderState(TOBACCO));
        // Once the check is recorded the order completes and the list is empty.
        assertTrue(tab.adapter.getData().isEmpty());
    }

    @Test
    public void contactSheetCallsOrTextsTheCustomer() {
        pickAndScan(1, FIRST);
        arrived(FIRST);
        openTab();

        row(0).findViewById(R.id.iv_contact).performClick();
        Ui.settle();
        Ui.click(dialog("ContactCustomerDialogFragment"), R.id.tv_call_customer);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI joins country code 44 to the customer's number.
        assertEquals(Uri.parse("tel:447700900201"), dial.getData());

        // Waits before reopening the sheet from the same icon, so the tap is not taken as a
        // repeat.
        Ui.pass(600);
        row(0).findViewById(R.id.iv_contact).performClick();
        Ui.settle();
        Ui.click(dialog("ContactCustomerDialogFragment"), R.id.tv_send_message);
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("smsto:447700900201"), sms.getData());
        // The SMS text comes in the sms_body extra and names the customer and the order.
        assertEquals("Hello Emma Wilson, your order " + FIRST + " is on its way.", sms.getStringExtra("sms_body"));
    }

    @Test
    public void driverTeamSheetDialsTheBackupOrAServiceNumber() {
        pickAndScan(1, FIRST);
        arrived(FIRST);
        openTab();

        row(0).findViewById(R.id.tv_contact_panda).performClick();
        Ui.settle();
        DialogFragment team = dialog("CallDriverTeamDialogFragment");
        // The notice ends with the backup number, the same one the backup call dials.
        assertTrue(text(team.requireView(), R.id.tv_notice_content).endsWith("447700900201"));
        Ui.click(team, R.id.tv_call_backup_number);
        assertEquals(Uri.parse("tel:447700900201"), started().getData());

        Ui.pass(600);
        row(0).findViewById(R.id.tv_contact_panda).performClick();
        Ui.settle();
        Ui.click(dialog("CallDriverTeamDialogFragment"), R.id.tv_call_driver_team);
        // Calling the driver team opens the same service-number dialog as the account tab, and its
        // first row dials the first service number.
        RecyclerView numbers = dialog("ContactNumberDialogFragment").requireView().findViewById(R.id.rv_contact_number);
        numbers.getChildAt(0).findViewById(R.id.tv_contact_number).performClick();
        Ui.settle();
        assertEquals(Uri.parse("tel:442079460000"), started().getData());
    }

    /** Opens the row's navigation chooser and picks one of its choices. */
    private void navigateWith(int choice) {
        // Waits first because the tests call this back to back on the same icon.
        Ui.pass(600);
        row(0).findViewById(R.id.iv_go_map).performClick();
        Ui.settle();
        Ui.click(dialog("MapNavigationDialog"), choice);
    }

    private void install(String packageName, String scheme) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void navigationOpensGoogleMapsOrTheStoreOrAGeoApp() {
        pickAndScan(1, FIRST);
        openTab();
        // With only the Play Store installed, which handles market links, the Maps choice falls
        // back to the store page. The other choice finds no geo handler and starts nothing.
        install("com.android.vending", "market");
        String geo = "geo:51.523767,-0.158555?q=221B%20Baker%20Street%2C%20Marylebone%2C%20London";

        navigateWith(R.id.tv_google_map);
        assertEquals(activity.getString(R.string.order_no_google_maps), Ui.toast());
        assertEquals(Uri.parse("market://details?id=com.google.android.apps.maps"), started().getData());
        navigateWith(R.id.tv_other_map);
        assertEquals(activity.getString(R.string.order_please_install_navigation_apps), Ui.toast());
        assertNull(started());

        // Once a geo handler exists under the Google Maps package, the Maps choice targets that
        // package explicitly, while the other choice sends the same geo URI with no package so any
        // handler may take it.
        install("com.google.android.apps.maps", "geo");
        navigateWith(R.id.tv_google_map);
        Intent maps = started();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals(Uri.parse(geo), maps.getData());
        navigateWith(R.id.tv_other_map);
        Intent any = started();
        assertNull(any.getPackage());
        assertEquals(Uri.parse(geo), any.getData());
        // After a choice that starts an app, the chooser is dismissed.
        assertNull(dialog("MapNavigationDialog"));
    }
}
