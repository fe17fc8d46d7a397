/*
 * Applies a country chosen on another page to the login screen. The country name and "+"-prefixed
 * area code fill the activity's text views, and the country code is saved.
 */
package login.presenter;

import android.content.Intent;

import com.ixrotix.panda.market.delivery.ui.account.login.country.phone.entity.CountryModel;
import com.ixrotix.panda.market.delivery.ui.account.login.main.LoginActivity;

import app.page.result.ActivityResultCallback;
import app.user.config.UserConfig;

public class LoginResultHandler implements ActivityResultCallback {

    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity's views are written directly, so they must already exist when this runs.
        if (resultCode == 1002 && data != null) {
            CountryModel model = data.getParcelableExtra("key_country_model");
            if (model != null) {
                activity.tvCountryName.setText(model.getEnglishName());
                // The area code is shown with a leading "+". normalizeAreaCode removes it again.
                activity.tvAreaCode.setText("+" + model.getPhoneCode());
                UserConfig config = UserConfig.getInstance();
                // Only the country code is saved; the name and area code exist only in the views
                // until they are read back.
                config.setCountryCode(model.getCountryCode());
                config.apply();
            }
        }
    }
}
