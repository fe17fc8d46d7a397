/*
 * Runs CameraX barcode scanning. startCamera binds a preview and an image analysis use case to the
 * lifecycle owner; the analysis thread decodes frames and posts results into LiveData. An observer
 * on the owner then plays feedback and passes each result to the scan callback. The decoded flag
 * links the two threads: while it is set, frames are closed without decoding until the callback
 * returns true. Torch and zoom calls act on the camera from the last bind and do nothing before
 * one exists. Only the FragmentActivity constructor registers the lifecycle observers.
 */
package com.ixrotix.panda.android.lib.zxing.camera;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.feedback.FeedbackPlayer;
import app.feedback.ScanCallback;
import app.scanner.view.BaseScanner;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ZoomState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.RangesKt;

/**
 * 摄像头扫码管理类
 */
@SuppressWarnings("WeakerAccess")
public final class CameraScanner extends BaseScanner {

    public Camera camera;

    public final Lazy<FeedbackPlayer> feedbackPlayerLazy;

    public final PreviewView previewView;

    public LifecycleOwner lifecycleOwner;

    public final MutableLiveData<Result> results;

    /**
     * Volatile because the results observer writes it on the main thread while the analysis thread
     * reads it.
     */
    public volatile boolean decoded;

    /**
     * The one thread that analyzes frames, whichever start bound them; shut down at release.
     */
    public final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

    public final FeedbackPlayer getFeedbackPlayer() {
        return feedbackPlayerLazy.getValue();
    }

    public void startCamera() {
        getCameraProvider().addListener(() -> {
            try {
                final Preview preview = getScanSettings().createPreview(previewView);
                final CameraSelector cameraSelector = getScanSettings().createCameraSelector();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                final ImageAnalysis analysis = getScanSettings().createImageAnalysis(previewView);
                // Each frame is closed whether or not it was decoded; ImageAnalysis delivers no
                // further frames until the current one is closed.
                analysis.setAnalyzer(analysisExecutor, (ImageProxy it) -> {
                    if (!decoded) {
                        postResult(getAnalyzer().decode(it));
                    }
                    it.close();
                });
                // Clearing earlier bindings first means a repeated startCamera replaces the use
                // cases instead of adding to them.
                getCameraProvider().get().unbindAll();
                camera = getCameraProvider().get().bindToLifecycle(lifecycleOwner, cameraSelector, preview, analysis);
            } catch (Throwable throwable) {
                // Lets checked exceptions from the provider future's get leave the Runnable
                // unchanged, with no wrapping.
                throw CameraScanner.<RuntimeException>rethrow(throwable);
            }
        }, ContextCompat.getMainExecutor(previewView.getContext()));
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is what gets thrown; the
        // declared return value is never produced and only lets the caller write throw.
        throw (T) thrown;
    }

    public void setZoom(float zoom) {
        if (camera == null) {
            return;
        }
        final CameraInfo cameraInfo = camera.getCameraInfo();
        final LiveData<ZoomState> zoomState = cameraInfo.getZoomState();
        final ZoomState value = zoomState.getValue();
        // If no zoom state has been published yet, both bounds fall back to 1, so any request
        // becomes a ratio of 1.
        final float minZoom = (value != null) ? value.getMinZoomRatio() : 1;
        final float maxZoom = (value != null) ? value.getMaxZoomRatio() : 1;

        // Clamps the request into the camera's range: with bounds 1 to 4, a request of 10 gives 4
        // and a request of 0.5 gives 1.
        final float scaleFactor = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(zoom, maxZoom), minZoom);
        camera.getCameraControl().setZoomRatio(scaleFactor);
    }

    public void enableTorch(boolean torch) {
        // Without a bound camera or a flash unit, the request is ignored with no error.
        if (hasFlash() && camera != null) {
            final CameraControl cameraControl = camera.getCameraControl();
            if (cameraControl != null) {
                cameraControl.enableTorch(torch);
            }
        }
    }

    public boolean isTorchOn() {
        if (camera == null) {
            return false;
        }
        final CameraInfo cameraInfo = camera.getCameraInfo();
        final LiveData<Integer> torchStateData;
        if (cameraInfo != null) {
            torchStateData = cameraInfo.getTorchState();
        } else {
            torchStateData = null;
        }
        final Integer torchState = (torchStateData != null) ? torchStateData.getValue() : null;
        return torchState != null && torchState == 1 /*闪光灯开*/;
    }

    public CameraInfo getCameraInfo() {
        return (camera != null) ? camera.getCameraInfo() : null;
    }

    public boolean hasFlash() {
        if (camera != null) {
            final CameraInfo cameraInfo = camera.getCameraInfo();
            return (cameraInfo != null ? cameraInfo.hasFlashUnit() : false);
        } else {
            return false;
        }
    }

    @SuppressWarnings("NullableProblems")
    public CameraScanner(FragmentActivity context, PreviewView previewView) {
        this(previewView);
        this.lifecycleOwner = context;
        observeLifecycle();
    }

    public void release() {
        getFeedbackPlayer().close();
        analysisExecutor.shutdown();
    }

    public final void postResult(Result result) {
        // Checked again here because the observer can set decoded while a frame is still being
        // decoded; null results, meaning nothing was found, are dropped.
        if (!decoded) {
            if (result != null) {
                results.postValue(result);
            }
        }
    }

    public final void observeLifecycle() {
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // The feedback player is closed when the owner reaches ON_DESTROY.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            }
        });
        // LiveData delivers on the main thread and only while the owner is active; several posts
        // made before dispatch collapse to the last one.
        results.observe(lifecycleOwner, result -> {
            final CharSequence text = result.getText();
            // A result with empty text stops the callback and leaves decoded unchanged.
            if (text == null || text.length() == 0) {
                final ScanCallback listener = getListener();
                if (listener != null) {
                    listener.stop();
                }

            } else {
                // Set before the feedback and the callback run, so the analysis thread skips
                // decoding during both.
                decoded = true;
                getFeedbackPlayer().playFeedback();
                final ScanCallback listener = getListener();
                // A true return resumes scanning; a false return, or no listener, leaves decoded
                // set, so scanning stays paused.
                if (listener != null && listener.onScanResult(result)) {
                    decoded = false;
                }
            }
        });
    }

    @SuppressWarnings("NullableProblems")
    public CameraScanner(PreviewView previewView) {
        super(previewView);
        this.previewView = previewView;
        // The feedback player is built on the first getFeedbackPlayer call, using the preview
        // view's context.
        feedbackPlayerLazy = LazyKt
                .lazy(() -> new FeedbackPlayer(previewView.getContext(), getScanSettings()));
        // Results are posted from the analysis thread, which is why postValue rather than setValue
        // is used on this LiveData.
        results = new MutableLiveData<>();
    }

}
