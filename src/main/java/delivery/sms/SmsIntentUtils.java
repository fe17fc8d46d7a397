/*
 * Opens a messaging app addressed to one number with a prefilled body, through an ACTION_SENDTO
 * intent with an smsto URI.
 */
package delivery.sms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class SmsIntentUtils {

    public static void sendSms(Activity activity, String phoneNumber, String message) {
        try {
            Uri smsUri = Uri.parse("smsto:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
            intent.putExtra("sms_body", message);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
