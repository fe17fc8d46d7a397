package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraSelector (CameraX is not served here). The stand-in camera provider
 * has one camera, which every selector picks.
 */
public final class CameraSelector {

    CameraSelector() {
    }

    public static final class Builder {

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
