package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraSelector (CameraX is not served here). The stand-in camera provider
 * has one camera, which every selector picks.
 */
public final class CameraSelector {

    public static final int LENS_FACING_BACK = 1;

    CameraSelector() {
    }

    public static final class Builder {

        /** The stand-in's one camera faces back, so it meets this requirement as it is. */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
