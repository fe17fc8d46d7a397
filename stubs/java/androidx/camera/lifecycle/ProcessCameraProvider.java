package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served here, and this machine has
 * no camera). It has one back camera with a flash unit. Instead of a sensor, the camera sees a
 * picture (pointAt). Binding use cases to a started lifecycle opens the camera, which then hands
 * each bound ImageAnalysis one YUV_420_888 frame of that picture (use cases unbound before the
 * camera has opened get none), and one more whenever the picture changes. Torch and zoom are
 * camera state, read back through CameraInfo. Unbinding, or the lifecycle's end, closes the
 * camera, which turns the torch off and the zoom back to its minimum, as CameraX does.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static Bitmap picture;

    private final BackCamera camera = new BackCamera();
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private LifecycleOwner owner;
    private final LifecycleEventObserver ownerObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            open();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unbindAll();
        }
    };

    /**
     * The context is ignored; CameraX uses it to set itself up.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Ready(INSTANCE);
    }

    /** Points the camera at a picture (null: at nothing to decode). */
    public static void pointAt(Bitmap scene) {
        picture = scene;
        if (INSTANCE.isOpen()) {
            INSTANCE.feed(INSTANCE.analyses);
        }
    }

    /**
     * The selector is ignored, and there is no main-thread check here, unlike CameraX, which
     * throws when called off the main thread.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector selector, UseCase... useCases) {
        if (owner != null && owner != lifecycleOwner) {
            // One camera: another lifecycle's use cases are closed first.
            unbindAll();
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
        owner = lifecycleOwner;
        // Observing again catches up with the lifecycle: a started one delivers ON_START, which
        // opens the camera.
        owner.getLifecycle().removeObserver(ownerObserver);
        owner.getLifecycle().addObserver(ownerObserver);
        return camera;
    }

    public void unbindAll() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(ownerObserver);
            owner = null;
        }
        analyses.clear();
        camera.torch.postValue(0);
        camera.zoom.postValue(new Zoom(BackCamera.MIN_ZOOM));
    }

    private boolean isOpen() {
        return owner != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** The camera opens a moment later; its first frame goes to the use cases still bound then. */
    private void open() {
        final List<ImageAnalysis> opening = new ArrayList<>(analyses);
        new Handler(Looper.getMainLooper()).post(() -> {
            opening.retainAll(analyses);
            if (isOpen()) {
                feed(opening);
            }
        });
    }

    private void feed(List<ImageAnalysis> to) {
        if (picture == null) {
            return;
        }
        for (ImageAnalysis analysis : to) {
            analysis.analyzeFrame(new PictureFrame(picture));
        }
    }

    private final class BackCamera implements Camera, CameraControl, CameraInfo {
        /**
         * Fixed here; CameraX reads the zoom range from the device's camera.
         */
        static final float MIN_ZOOM = 1f, MAX_ZOOM = 8f;
        final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(new Zoom(MIN_ZOOM));

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public void enableTorch(boolean on) {
            if (owner != null) {
                torch.postValue(on ? 1 : 0);
            }
        }

        @Override
        public void setZoomRatio(float ratio) {
            if (owner != null && ratio >= MIN_ZOOM && ratio <= MAX_ZOOM) {
                zoom.postValue(new Zoom(ratio));
            }
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public boolean hasFlashUnit() {
            // Always true here; CameraX reports whether the camera hardware has a flash.
            return true;
        }
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return BackCamera.MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return BackCamera.MIN_ZOOM;
        }
    }

    /** A YUV_420_888 frame of the picture: full-size luminance, quarter-size neutral chroma. */
    private static final class PictureFrame implements ImageProxy {
        private final int width, height;
        private final PlaneProxy[] planes;

        PictureFrame(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] argb = new int[width * height];
            picture.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] y = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                int c = argb[i];
                y[i] = (byte) ((299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000);
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new PlaneProxy[]{plane(y), plane(chroma.clone()), plane(chroma)};
        }

        private static PlaneProxy plane(byte[] bytes) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return () -> buffer;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            // The frame's bytes are its own: nothing to hand back to a camera.
        }
    }

    /** The provider is ready at once: listeners run on their executor straight away. */
    private static final class Ready implements ListenableFuture<ProcessCameraProvider> {
        private final ProcessCameraProvider provider;

        Ready(ProcessCameraProvider provider) {
            this.provider = provider;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return provider;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) {
            return provider;
        }
    }
}
