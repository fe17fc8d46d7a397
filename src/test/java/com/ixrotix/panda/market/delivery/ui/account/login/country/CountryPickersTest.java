/*
 * Drives both country pickers on the login screen. The wheel dialog sets the country name, the
 * area code and the stored country code together. The lettered list returns only an area code
 * through an activity result, and the login that follows goes through the server the stored
 * country picks. A second test calls CountryRepository.sortAndGroup directly to check that top
 * rows lead and the others fall under their first letters. A third test checks that confirming the
 * wheel before the countries load closes it without changing the country.
 */
package com.ixrotix.panda.market.delivery.ui.account.login.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ixrotix.panda.market.delivery.R;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.SelectCountryActivity;
import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;
import com.ixrotix.panda.market.delivery.ui.account.login.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.account.country.CountryRepository;
import app.user.config.UserConfig;
import app.util2.PinyinUtils;
import support.Server;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class CountryPickersTest {

    /**
     * Sends a down, a move and an up at the view's horizontal centre, 50 and 100 ms after the
     * start, so the view treats them as one drag from fromY to toY.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void wheelSetsCountryAndListSetsAreaCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();

        // the wheel: drag it up to its last country and confirm
        login.findViewById(R.id.tv_country_name).performClick();
        Ui.settle();
        DialogFragment wheelDialog = Ui.dialog(login, "CountyCodeDialogFragment");
        WheelView wheel = wheelDialog.requireView().findViewById(R.id.wv_country_code);
        assertEquals(12, wheel.getAdapter().getItemsCount());
        // A drag from 400 to -4000 goes far past the height of the list, so the wheel stops at its
        // last entry, the twelfth country.
        drag(wheel, 400, -4000);
        Ui.click(wheelDialog, R.id.tv_confirm);
        assertEquals("United States", login.tvCountryName.getText().toString());
        assertEquals("+1", login.tvAreaCode.getText().toString());
        // Confirming the wheel also stores the country's two-letter code, which later decides the
        // sign-in server.
        assertEquals("US", UserConfig.getInstance().getCountryCode());

        // the lettered list: letters head their countries; a country row returns its "+code"
        login.findViewById(R.id.tv_area_code).performClick();
        Ui.settle();
        // The list is opened for a result, so the test builds SelectCountryActivity from that same
        // intent and later hands its result back to login.
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        SelectCountryActivity list = Robolectric.buildActivity(SelectCountryActivity.class, opened.intent).setup().get();
        Ui.settle();
        RecyclerView rows = list.findViewById(R.id.rv_country);
        StringBuilder shown = new StringBuilder();
        View china = null;
        // Only rows that have been laid out are children, so this reads the visible start of the
        // list; title rows carry a letter view, while country rows carry a name view.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView letter = row.findViewById(R.id.tv_country_first_letter);
            TextView name = row.findViewById(R.id.tv_country_name);
            shown.append(letter != null ? letter.getText() : name.getText()).append('|');
            if (name != null && "China".contentEquals(name.getText())) {
                china = row;
            }
        }
        // United Kingdom is a top row, so it sits under # ahead of the lettered groups A, C and F.
        assertTrue(shown.toString(), shown.toString().startsWith("#|United Kingdom|A|Australia|C|Canada|China|F|France|"));
        china.performClick();
        Ui.settle();
        // 20002 is the result code the list sets after a country row is chosen.
        assertEquals(20002, shadowOf(list).getResultCode());
        shadowOf(login).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Ui.settle();
        assertEquals("+86", login.tvAreaCode.getText().toString());
        // The list changes only the area code; the country name keeps the value the wheel set.
        assertEquals("United States", login.tvCountryName.getText().toString());

        // the +86 courier signs in, through the server the stored country picks
        Server.fresh();
        ((EditText) login.findViewById(R.id.et_account_name)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pwd_name)).setText("password456");
        login.findViewById(R.id.cb_agree_policy).performClick();
        login.findViewById(R.id.tv_sign_in).performClick();
        // Ui.until polls until the login stores a token; the stored user name then shows which
        // server account answered the sign-in.
        Ui.until(() -> UserConfig.getInstance().hasToken());
        assertEquals("Li Wei", UserConfig.getInstance().getUserName());
    }

    /**
     * Builds a minimal row with only an English name and a top flag, which is all that
     * sortAndGroup reads in this test.
     */
    private static CountryModel country(String englishName, boolean top) {
        CountryModel model = new CountryModel();
        model.setEnglishName(englishName);
        model.setTop(top);
        return model;
    }

    @Test
    public void topRowsLeadWhereverTheyStandAndNamesWithoutAReadingGiveNoLetter() {
        // The rows are copied into an ArrayList because List.of returns an immutable list, and
        // sortAndGroup is given one it can change.
        List<CountryModel> rows = CountryRepository.getInstance().sortAndGroup(new ArrayList<>(List.of(
                country("France", false), country("Canada", false), country("United Kingdom", true), country("Australia", false))));
        StringBuilder shown = new StringBuilder();
        for (CountryModel row : rows) {
            shown.append(row.isTitleRow() ? row.getFirstLetter() : row.getEnglishName()).append('|');
        }
        // United Kingdom comes first under # although it would sort last by name; the other three
        // are each headed by a title row with their letter.
        assertEquals("#|United Kingdom|A|Australia|C|Canada|F|France|", shown.toString());
        // The escaped character has no reading, so it gives an empty first letter instead of a
        // title row.
        assertEquals("", PinyinUtils.getFirstLetter("\u9FA6"));
    }

    @Test
    public void confirmBeforeTheCountriesLoadReturnsNoCountry() {
        // The repository's LiveData outlives each application instance, so the loaded list is
        // saved here and restored in finally for later tests.
        MutableLiveData<List<CountryModel>> countries = CountryRepository.getInstance().countries;
        List<CountryModel> loaded = countries.getValue();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();
        // Setting null after the screen has been built makes the wheel open with no countries to
        // choose from.
        countries.setValue(null);
        try {
            login.findViewById(R.id.tv_country_name).performClick();
            Ui.settle();
            Ui.click(Ui.dialog(login, "CountyCodeDialogFragment"), R.id.tv_confirm);
            // Confirm still closes the dialog, and the country name keeps its default, United
            // Kingdom.
            assertNull(Ui.dialog(login, "CountyCodeDialogFragment"));
            assertEquals("United Kingdom", login.tvCountryName.getText().toString());
        } finally {
            countries.setValue(loaded);
        }
    }
}
