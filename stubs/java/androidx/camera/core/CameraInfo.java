package androidx.camera.core;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for CameraX's CameraInfo (CameraX is not served here): the camera's zoom and torch
 * state (torch 1 = on, 0 = off) and whether it has a flash unit.
 */
public interface CameraInfo {

    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();
}
