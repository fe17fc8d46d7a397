package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProxy (CameraX is not served here): one camera frame.
 */
public interface ImageProxy extends AutoCloseable {

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    /**
     * Lacks CameraX's row and pixel strides.
     */
    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
