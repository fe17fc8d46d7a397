/*
 * Holds the raw resource id of the default scan beep sound.
 */
package app.feedback;

import com.ixrotix.panda.market.delivery.R;

public final class ScanDefaults {

    public static final int default_phone_scan_beep = R.raw.default_phone_scan_beep;

}
