package com.ixrotix.panda.android.lib.zxing.camera;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.feedback.FeedbackPlayer;
import app.feedback.ScanCallback;
import app.scanner.view.BaseScanner;

import f.d.b.b1;
import f.d.b.g1;
import f.d.b.o1;
import f.d.b.q0;
import f.d.b.r0;
import f.d.b.u0;
import f.d.b.v0;
import f.d.b.x1;
import f.q.i_2;
import f.q.k_2;
import f.q.q;

import h.e.c.n_2;

import java.util.concurrent.Executors;

import k.b0.d.l_2;
import k.b0.d.m_2;
import k.e_2;
import k.g_2;

/**
 * 摄像头扫码管理类
 */
@SuppressWarnings("WeakerAccess")
public final class CameraScanner extends BaseScanner {

    public q0 camera;

    public final e_2 decoderLazy;

    public final PreviewView previewView;

    public k_2 lifecycleOwner;

    public final q<n_2> results;

    /**
     * Set once a non-empty result is handled. While set, frames are not analyzed and results are
     * not posted. Cleared only when onScanResult returns true.
     */
    public boolean decoded;

    public final FeedbackPlayer getDecoder() {
        return (FeedbackPlayer) decoderLazy.getValue();
    }

    public void startCamera() {
        getCameraProvider().a(() -> {
            try {
                final o1 preview = getScanSettings().createPreview(previewView);
                final v0 cameraSelector = getScanSettings().createCameraSelector();
                preview.O(previewView.getSurfaceProvider());
                final b1 analysis = getScanSettings().createImageAnalysis(previewView);
                // The frame is closed on every path, whether analyzed or skipped.
                analysis.N(Executors.newSingleThreadExecutor(), (g1 it) -> {
                    l_2.h(it, "it");
                    if (!decoded) {
                        postResult(getAnalyzer().analyze(it));
                    }
                    it.close();
                });
                ((f.d.c.c) getCameraProvider().get()).f();
                camera = ((f.d.c.c) getCameraProvider().get()).b(lifecycleOwner, cameraSelector, preview, analysis);
            } catch (Throwable throwable) {
                // Checked throwables propagate unchanged instead of being wrapped.
                throw CameraScanner.<RuntimeException>rethrow(throwable);
            }
        }, f.j.e.a.g(previewView.getContext()));
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void setZoom(float zoom) {
        // No bound camera yet, so the request is dropped, not queued.
        if (camera == null) {
            return;
        }
        final u0 cameraInfo = camera.a();
        l_2.g(cameraInfo, "cameraInfo");
        final LiveData<x1> zoomState = cameraInfo.h();
        l_2.g(zoomState, "cameraInfo.zoomState");
        final x1 value = zoomState.d();
        // Both bounds fall back to 1 while no zoom state is available.
        final float minZoom = (value != null) ? value.a() : 1;
        final float maxZoom = (value != null) ? value.d() : 1;

        final float scaleFactor = k.e0.m_2.b(k.e0.m_2.e(zoom, minZoom), maxZoom);
        camera.d().d((float) scaleFactor);
    }

    public void enableTorch(boolean torch) {
        // Does nothing until a camera is bound, or when it reports no flash.
        if (hasFlash() && camera != null) {
            final r0 cameraControl = camera.d();
            if (cameraControl != null) {
                cameraControl.f(torch);
            }
        }
    }

    public boolean isTorchOn() {
        if (camera == null) {
            return false;
        }
        final u0 cameraInfo = camera.a();
        final LiveData<Integer> zoomState;
        if (cameraInfo != null) {
            zoomState = cameraInfo.d();
        } else {
            zoomState = null;
        }
        final Integer torchState = (zoomState != null) ? zoomState.d() : null;
        // Only state 1 counts as on; a missing state reads as off.
        return torchState != null && torchState == 1 /*闪光灯开*/;
    }

    @Override
    public u0 getCameraInfo() {
        return (camera != null) ? camera.a() : null;
    }

    public boolean hasFlash() {
        final u0 cameraInfo;
        if (camera != null) {
            if (camera != null) {
                cameraInfo = camera.a();
            } else {
                cameraInfo = null;
            }
            return (cameraInfo != null ? cameraInfo.f() : false);
        } else {
            return false;
        }
    }

    @SuppressWarnings("NullableProblems")
    public CameraScanner(FragmentActivity context, PreviewView previewView) {
        // lifecycleOwner must be set before observeLifecycle, which dereferences it.
        this(previewView);
        l_2.h(context, "activity");
        l_2.h(previewView, "previewView");
        this.lifecycleOwner = context;
        observeLifecycle();
    }

    public void release() {
        getDecoder().close();
    }

    public final void postResult(n_2 result) {
        // Results after a decode, and null results, are dropped.
        if (!decoded) {
            if (result != null) {
                results.k(result);
            }
        }
    }

    public final void observeLifecycle() {
        lifecycleOwner.a().a(new i_2() {
            @Override
            public void e(k_2 source, f.q.g_2.a event) {
                l_2.h(source, "source");
                l_2.h(event, "event");

                // The decoder is closed when the owner reaches ON_DESTROY.
                if (event == f.q.g_2.a.ON_DESTROY) {
                    release();
                }
            }
        });
        results.g(lifecycleOwner, result -> {
            l_2.g(result, "it");
            final CharSequence text = result.f();
            // Empty or missing text stops the listener and does not count as a decode.
            if (text == null || text.length() == 0) {
                final ScanCallback listener = getListener();
                if (listener != null) {
                    listener.stop();
                }

            } else {
                // Set before the callback so frames arriving meanwhile are skipped; returning true
                // from onScanResult resumes scanning.
                decoded = true;
                getDecoder().playFeedback();
                final ScanCallback listener = getListener();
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
        final class DecoderFactory extends m_2<FeedbackPlayer> implements k.b0.c.a<FeedbackPlayer> {
            DecoderFactory() {
                super(0);
            }

            @Override
            public final FeedbackPlayer invoke() {
                final Context context = previewView.getContext();
                l_2.g(context, "previewView.context");
                return new FeedbackPlayer(context, getScanSettings());
            }
        }
        // The feedback player is built on the first getDecoder call, using the preview view's
        // context.
        decoderLazy = g_2
                .b(new DecoderFactory());
        results = new q<>();
    }

}
