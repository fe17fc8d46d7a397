package androidx.camera.core;

import android.util.Size;

/**
 * Stand-in for CameraX's Preview (CameraX is not served here). The stand-in camera draws nothing:
 * the preview only keeps where it would show.
 */
public final class Preview extends UseCase {

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // Only kept here; CameraX would start sending camera frames to this provider.
        this.surfaceProvider = surfaceProvider;
    }

    /** Where the preview is shown (a PreviewView's). */
    public interface SurfaceProvider {
    }

    public static final class Builder {

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
