package androidx.camera.core;

/**
 * Stand-in for CameraX's Camera (CameraX is not served here): the camera that bound use cases run
 * on, with its controls and its state.
 */
public interface Camera {

    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
