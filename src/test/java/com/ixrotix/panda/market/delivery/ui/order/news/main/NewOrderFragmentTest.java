/*
 * Checks the new-order tab against a fresh test server. A courier logs in, the main screen opens
 * on its new-order list, and tests drag on the screen or click rows. They then read the list
 * title, the shown rows and the server's order state. A second courier acting directly on the
 * server makes an order stale behind the list's back, which shows when the list reloads and how a
 * failed take is handled. The fixed screen size keeps the drag coordinates inside the views.
 */
package com.ixrotix.panda.market.delivery.ui.order.news.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.DeliveryServer;
import support.MainScreen;
import support.Server;
import support.Ui;

/**
 * The new-order tab of an online courier at the store, with the seed's six waiting orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NewOrderFragmentTest {
    /**
     * The order the tests take, reject, copy or let the other courier take.
     */
    private static final String FIRST = "PM2026121500001";
    private DeliveryServer server;
    private String token;
    private MainActivity activity;

    @Before
    public void openNewOrders() {
        server = Server.fresh();
        token = MainScreen.logIn(1);
        activity = MainScreen.open();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_new_order_title)).getText().toString();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_new_order);
    }

    /** The shown row of the order, or null. */
    private View row(String orderSn) {
        // Only laid-out rows are children, so an order scrolled away and one removed both give
        // null.
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (orderSn.equals(((TextView) row.findViewById(R.id.tv_order_number)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * The window coordinates of the view's top-left corner, used as the base for drag points.
     */
    private static int[] at(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /** Drags the row's slider thumb to the far end of its track. */
    private void slide(String orderSn) {
        View track = row(orderSn).findViewById(R.id.cl_slide_view);
        View thumb = row(orderSn).findViewById(R.id.iv_slide);
        int[] from = at(thumb);
        // The drag starts at the thumb's centre and moves 80 % of the track width to the right.
        // That carries the thumb to the end without leaving the row.
        float x = from[0] + thumb.getWidth() / 2f;
        float y = from[1] + thumb.getHeight() / 2f;
        Ui.drag(activity, x, y, x + track.getWidth() * 0.8f, y);
    }

    private void takenByTheOtherCourier(String orderSn) {
        // Logging in as the other courier and picking through the server changes the order without
        // the app's list hearing of it.
        String other = Server.call(null, "/delivery/login", Map.of("areaCode", "86", "phone", "13800138000",
                "password", "password456")).getJSONObject("data").getString("token");
        Server.call(other, "/delivery/order/pickOrder", Map.of("orderId", server.order(orderSn).getLongValue("orderId"),
                "orderPlatform", 1));
    }

    @Test
    public void listCountsPullsToRefreshAndPagesToTheEnd() {
        // The title counts the six waiting orders.
        assertEquals(activity.getString(R.string.new_order_number, 6), title());
        takenByTheOtherCourier(FIRST);

        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_new_order);
        int[] top = at(refresh);
        // Pulling down 680 px from just below the layout's top triggers a refresh, which drops the
        // order taken meanwhile.
        Ui.drag(activity, 10, top[1] + 20, 10, top[1] + 700);
        assertEquals(activity.getString(R.string.new_order_number, 5), title());
        assertNull(row(FIRST));

        // scrolling to the end asks for page 2, which is empty: the footer says there is no more
        for (int i = 0; i < 12 && list().canScrollVertically(1); i++) {
            Ui.drag(activity, 10, top[1] + 400, 10, top[1] + 40);
        }
        // One more drag at the end pulls up the footer and loads the next page.
        Ui.drag(activity, 10, top[1] + 400, 10, top[1] + 40);
        TextView footer = refresh.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        assertEquals(activity.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing), footer.getText().toString());
        // The empty page adds nothing, so the five rows remain.
        assertEquals(5, list().getAdapter().getItemCount());
    }

    @Test
    public void aLoadedListIsKeptWhenItsTabComesBack() {
        takenByTheOtherCourier(FIRST);
        MainScreen.tab(activity, 3);
        MainScreen.tab(activity, 0);
        // Switching away and back keeps the loaded list. The title still counts six although one
        // order is gone on the server.
        assertEquals(activity.getString(R.string.new_order_number, 6), title());
    }

    @Test
    public void slidingARowTakesTheOrder() {
        slide(FIRST);
        // The slide takes the order for this courier on the server, and its row and one count
        // leave the list.
        assertEquals("ACCEPTED", server.orderState(FIRST));
        assertEquals(MainScreen.PHONE, server.order(FIRST).getString("deliveryManPhone"));
        assertEquals(activity.getString(R.string.new_order_number, 5), title());
        assertNull(row(FIRST));
    }

    @Test
    public void anOrderTakenMeanwhileLeavesTheListOnSliding() {
        takenByTheOtherCourier(FIRST);
        // The take fails on the server, yet the row still goes and no error prompt opens.
        slide(FIRST);
        assertNull(row(FIRST));
        assertEquals(activity.getString(R.string.new_order_number, 5), title());
        assertNull(Ui.dialog(activity, "NormalPromptDialogFragment"));
    }

    @Test
    public void aCourierNotBackAtTheStoreIsSentToConfirmTheReturn() {
        // With the courier's status set to 2 on the server, the slide is refused with a prompt and
        // the order stays waiting.
        Server.call(token, "/delivery/order/updateDeliveryManStatus", Map.of("deliveryManStatus", 2));
        slide(FIRST);
        DialogFragment prompt = Ui.dialog(activity, "NormalPromptDialogFragment");
        assertEquals("Please confirm your return to the store first",
                ((TextView) prompt.requireView().findViewById(R.id.tv_normal_prompt_content)).getText().toString());
        assertEquals("WAITING", server.orderState(FIRST));

        // Confirming moves the bottom bar to position 2, where the return confirmation shows.
        Ui.click(prompt, R.id.tv_normal_prompt_positive);
        assertEquals(2, activity.bottomNavBar.getCurrentSelectedPosition());
        assertTrue(activity.findViewById(R.id.tv_confirm_return).isShown());
    }

    @Test
    public void rejectingAfterThePromptDropsTheOrder() {
        // Reject asks first; the order is refused only once the prompt is confirmed.
        row(FIRST).findViewById(R.id.tv_reject).performClick();
        Ui.settle();
        DialogFragment prompt = Ui.dialog(activity, "NormalPromptDialogFragment");
        assertEquals(activity.getString(R.string.order_reject_dialog_content),
                ((TextView) prompt.requireView().findViewById(R.id.tv_normal_prompt_title)).getText().toString());

        Ui.click(prompt, R.id.tv_normal_prompt_positive);
        // The server records the refusal under this courier's phone, and the list drops the row.
        assertTrue(server.order(FIRST).getJSONArray("refusedBy").contains(MainScreen.PHONE));
        assertNull(row(FIRST));
        assertEquals(activity.getString(R.string.new_order_number, 5), title());
    }

    @Test
    public void copyingAnOrderNumber() {
        // Copy puts the order number on the clipboard and shows a toast.
        row(FIRST).findViewById(R.id.tv_copy).performClick();
        Ui.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.order_copy_success), Ui.toast());
    }
}
