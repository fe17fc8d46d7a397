/*
 * Logs in the seed's first courier through a server call and stores the token, name and online
 * status in the UserConfig singleton, so screens built afterwards see a logged-in courier. open
 * builds the main screen and settles it, and tab taps a bottom bar child by its index. The server
 * must be up before logIn, for example via Server.fresh().
 */
package support;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.delivery.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.Map;

import app.user.config.UserConfig;

/**
 * The seed's first courier, logged in at the server the way the login screen stores it, on the
 * main screen.
 */
public final class MainScreen {
    public static final String PHONE = "7700900123";

    /** Logs the courier in (a token from the server's /delivery/login) and returns the token. */
    public static String logIn(int onlineStatus) {
        // If the login fails and the reply has no data object, data is null and the next line
        // throws.
        JSONObject data = Server.call(null, "/delivery/login",
                Map.of("areaCode", "44", "phone", PHONE, "password", "password123")).getJSONObject("data");
        // The setters only stage values; apply() afterwards is what commits them, so it must
        // follow all three writes.
        UserConfig.getInstance().setToken(data.getString("token")).setOnlineStatus(onlineStatus);
        UserConfig.getInstance().saveUserName(data.getString("deliveryManName"));
        UserConfig.getInstance().apply();
        // Only status 1 is sent to the server. Any other value changes the local config alone, and
        // the server keeps whatever status it already had.
        if (onlineStatus == 1) {
            Server.call(data.getString("token"), "/delivery/status", Map.of("isOnline", 1));
        }
        return data.getString("token");
    }

    public static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        return activity;
    }

    /** Taps the bottom bar's tab at the position (0 new, 1 in progress, 2 completed, 3 me). */
    public static void tab(MainActivity activity, int position) {
        // The position indexes the tab container's children directly, so it depends on the order
        // of the tabs in that layout.
        activity.bottomNavBar.tabContainer.getChildAt(position).performClick();
        Ui.settle();
    }
}
