package androidx.camera.core;

/**
 * Stand-in for CameraX's ZoomState (CameraX is not served here): the current zoom ratio and the
 * camera's range.
 */
public interface ZoomState {

    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
