package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraControl (CameraX is not served here): the torch and the zoom.
 * Requests to a camera that is not open, or a zoom outside the camera's range, change nothing.
 */
public interface CameraControl {

    /**
     * CameraX returns a ListenableFuture; here void.
     */
    void enableTorch(boolean torch);

    void setZoomRatio(float ratio);
}
