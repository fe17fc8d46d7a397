package app.scanner.view.config;

import app.feedback.ScanDefaults;

/**
 * These defaults have no setters, so the public fields are written directly.
 */
public abstract class ScanSettings implements UseCaseFactory {

    public boolean invertEnabled = true;
    public long scanIntervalMs = 50L;
    public boolean cropEnabled = true;
    /**
     * A fraction of the frame, so valid values lie between 0 and 1.
     */
    public float cropRatio = 0.5F;

    public int beepRes = ScanDefaults.default_phone_scan_beep;

    public final boolean isInvertEnabled() {
        return this.invertEnabled;
    }

    public final long getScanIntervalMs() {
        return this.scanIntervalMs;
    }

    public final boolean isCropEnabled() {
        return cropEnabled;
    }

    public final float getCropRatio() {
        return this.cropRatio;
    }

    public final int getBeepRes() {
        return this.beepRes;
    }


}
