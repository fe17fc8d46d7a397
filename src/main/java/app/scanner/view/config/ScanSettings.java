/*
 * Feedback settings for a successful scan: vibration on or off and how long it lasts, and beep on
 * or off, its volume and its sound resource, each with a default.
 */
package app.scanner.view.config;

import app.feedback.ScanDefaults;

public abstract class ScanSettings implements UseCaseFactory {

    public boolean vibrateEnabled = true;
    /**
     * Vibration length in milliseconds.
     */
    public long vibrateDurationMs = 50L;
    public boolean beepEnabled = true;
    /**
     * The beep's player volume, so valid values lie between 0 and 1.
     */
    public float beepVolume = 0.5F;

    /**
     * A raw resource id, not a file path.
     */
    public int beepRes = ScanDefaults.default_phone_scan_beep;

    public final boolean isVibrateEnabled() {
        return this.vibrateEnabled;
    }

    public final long getVibrateDurationMs() {
        return this.vibrateDurationMs;
    }

    public final boolean isBeepEnabled() {
        return beepEnabled;
    }

    public final float getBeepVolume() {
        return this.beepVolume;
    }

    public final int getBeepRes() {
        return this.beepRes;
    }


}
