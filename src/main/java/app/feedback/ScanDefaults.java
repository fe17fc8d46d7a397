package app.feedback;

public final class ScanDefaults {

    /**
     * Default for ScanSettings.beepRes, read when settings are constructed.
     */
    public static final int default_phone_scan_beep = 2131689472;

}
