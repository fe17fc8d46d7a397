/*
 * Exercises the completed-orders tab (tab index 2). It picks a date range in the tab's calendar
 * and checks the header totals, list and paging for that range. It also checks the 180-day limit
 * and the confirm-return action, which sends the device's location. The calendar helpers move by
 * tapping month arrows and then a day cell. The completion dates are read from the server's order
 * records at run time, so the test holds whatever day it runs. Location is supplied by simulating
 * a fix on the shadow LocationManager after the tap that asks for it.
 */
package com.ixrotix.panda.market.delivery.ui.order.completion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.DeliveryServer;
import support.MainScreen;
import support.Server;
import support.Ui;

/**
 * The completed tab of an online courier whose seed holds orders completed 14 and 13 days before the server's reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CompleteOrderFragmentTest {
    private DeliveryServer server;
    private String token;
    private MainActivity activity;

    @Before
    public void openCompletedOrders() {
        server = Server.fresh();
        token = MainScreen.logIn(1);
        activity = MainScreen.open();
        MainScreen.tab(activity, 2);
    }

    /** Taps the view, then waits as a person does before the next tap (taps within 500 ms on one view count once). */
    private void click(int id) {
        activity.findViewById(id).performClick();
        Ui.pass(600);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the day in the calendar's shown month. */
    private void pickDay(int day) {
        // Treats the calendar's direct children as day cells and taps the first whose text is the
        // day number. It returns right after the tap, and throws an AssertionError naming the day
        // when none matches.
        CalendarView calendar = activity.findViewById(R.id.cv_complete_order_date);
        for (int i = 0; i < calendar.getChildCount(); i++) {
            TextView cell = (TextView) calendar.getChildAt(i);
            if (cell.getText().toString().equals(String.valueOf(day))) {
                cell.performClick();
                Ui.settle();
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /**
     * Depth-first search for a TextView with exactly this text. A hidden match gives false and the
     * search moves on to its siblings, so the result is true when any matching view is shown with
     * all its ancestors.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Moves the calendar from the month it shows to the month of the day, then taps the day. */
    private void pickDay(YearMonth shown, LocalDate day) {
        // The signed month count picks the arrow: a day two months before the shown month gives
        // -2, which is two taps on the left arrow; zero taps nothing.
        long months = ChronoUnit.MONTHS.between(shown, YearMonth.from(day));
        for (long i = 0; i < Math.abs(months); i++) {
            click(months < 0 ? R.id.iv_complete_order_date_left : R.id.iv_complete_order_date_right);
        }
        pickDay(day.getDayOfMonth());
    }

    private LocalDate completedOn(String orderSn) {
        // The first ten characters of arrivalTimeStr are the ISO yyyy-MM-dd date that
        // LocalDate.parse accepts, so the time of day is dropped.
        return LocalDate.parse(server.order(orderSn).getString("arrivalTimeStr").substring(0, 10));
    }

    /**
     * Reads only rows that are currently attached; children without the number view, such as
     * non-order rows, give null and are skipped.
     */
    private List<String> shownOrderNumbers() {
        RecyclerView list = activity.findViewById(R.id.rv_complete_order_content);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tv_complete_order_content_number_value);
            if (number != null) {
                numbers.add(number.getText().toString());
            }
        }
        return numbers;
    }

    @Test
    public void completedOrdersOfAChosenRange() {
        View root = activity.findViewById(R.id.srl_complete_order_content);
        // today has none
        assertTrue(shows(activity.findViewById(R.id.rv_complete_order_content), activity.getString(R.string.data_empty)));

        // Both completion dates come from the server, so the range stays right whatever day the
        // test runs.
        LocalDate first = completedOn("PM2026120100001"), second = completedOn("PM2026120200001");
        click(R.id.tv_complete_order_title);
        // The calendar header shows the current month in English as "MMMM yyyy".
        assertEquals(YearMonth.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)),
                text(activity.getWindow().getDecorView(), R.id.tv_complete_order_calendar_date_tip));
        pickDay(YearMonth.now(), first);
        // The second pick starts from the first day's month, because the calendar now shows that
        // month.
        pickDay(YearMonth.from(first), second);
        click(R.id.btn_complete_order_date_confirm);

        DateTimeFormatter shown = DateTimeFormatter.ofPattern("d/M/yyyy");
        // The title uses d/M/yyyy without leading zeros, for both ends of the range.
        assertEquals(activity.getString(R.string.complete_date_sel_time, first.format(shown), second.format(shown)),
                text(activity.getWindow().getDecorView(), R.id.tv_complete_order_title));
        assertEquals("2", text(root, R.id.tv_complete_order_header_count));
        assertEquals("GBP3.25", text(root, R.id.tv_complete_order_header_tip));
        // The later completion is listed first, so the list runs newest first.
        assertEquals(List.of("PM2026120200001", "PM2026120100001"), shownOrderNumbers());
        // fewer than a page: nothing more to load
        assertEquals(activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing),
                text(((SmartRefreshLayout) root).getRefreshFooter().getView(), com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title));

        // an empty next page keeps the orders shown
        CompleteOrderFragment tab = (CompleteOrderFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CompleteOrderFragment).findFirst().get();
        // Calls the tab's page loader directly with the next page number; the same package gives
        // the test access to pageNumber and loadPage.
        tab.loadPage(tab.pageNumber + 1);
        Ui.settle();
        assertEquals(List.of("PM2026120200001", "PM2026120100001"), shownOrderNumbers());
    }

    @Test
    public void aRangeOfMoreThan180DaysIsRefused() {
        // Going back seven months and then to the first day spans at least seven whole months,
        // over 200 days, which is beyond the 180-day limit.
        LocalDate today = LocalDate.now(), from = today.minusMonths(7).withDayOfMonth(1);
        click(R.id.tv_complete_order_title);
        pickDay(YearMonth.now(), from);
        pickDay(YearMonth.from(from), today); // later days cannot be picked
        click(R.id.btn_complete_order_date_confirm);

        assertEquals(activity.getString(R.string.complete_date_sel_long_error_tip), Ui.toast());
        // The refused range leaves the calendar open so another range can be chosen.
        assertTrue(activity.findViewById(R.id.cl_complete_order_calendar_container).isShown());
    }

    private void confirmReturnAt(double latitude, double longitude) {
        // Granted before the tap because the tap is what asks for location; without it the app
        // would have no fix to send.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(R.id.tv_confirm_return);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The simulated fix answers the request made by the tap, and settling lets the resulting
        // server call finish before the asserts.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        Ui.settle();
    }

    @Test
    public void confirmingTheReturnSendsWhereTheCourierIs() {
        // Sets the courier's status to 2 directly at the server, so the return below has something
        // to change back to 1.
        Server.call(token, "/delivery/order/updateDeliveryManStatus", Map.of("deliveryManStatus", 2));
        confirmReturnAt(51.5072, -0.1276);
        assertArrayEquals(new double[]{51.5072, -0.1276}, server.lastLocation(MainScreen.PHONE), 1e-9);
        assertEquals(1, server.deliveryManStatus(MainScreen.PHONE));
        assertEquals(activity.getString(R.string.driver_has_return), Ui.toast());
    }

    @Test
    public void aReturnWithOrdersStillOutShowsTheServersReason() {
        // Picking and scanning an order leaves it out for delivery, so the server refuses the
        // return and the status stays 2.
        Server.call(token, "/delivery/order/pickOrder", Map.of("orderId", 2026121500001L, "orderPlatform", 1));
        Server.call(token, "/delivery/order/scanOrder", Map.of("orderSn", "PM2026121500001"));
        confirmReturnAt(51.5072, -0.1276);
        DialogFragment prompt = Ui.dialog(activity, "NormalPromptDialogFragment");
        assertEquals("You still have orders in delivery, please complete them first",
                text(prompt.requireView(), R.id.tv_normal_prompt_content));
        assertEquals(2, server.deliveryManStatus(MainScreen.PHONE));
    }
}
