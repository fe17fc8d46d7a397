/*
 * Holds the shared parts of a camera scanner. It keeps a lazily requested CameraX provider future,
 * the use-case settings built from the preview's context, a ZXing decoder with a default
 * ScanConfig, and the result listener. The listener stays null until setListener is called.
 */
package app.scanner.view;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import app.feedback.ScanCallback;
import app.scanner.decode.ImageDecoder;
import app.scanner.decode.ZxingDecoder;
import app.scanner.view.config.CameraUseCases;
import app.scanner.view.config.ScanSettings;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Lazy;
import kotlin.LazyKt;

import scan.config.ScanConfig;

/**
 * Baseline for Scanner
 */
public abstract class BaseScanner implements Scanner {

    /**
     * ProcessCameraProvider.getInstance is not called until getCameraProvider is first used.
     */
    public final Lazy<ListenableFuture<ProcessCameraProvider>> cameraProviderLazy;

    public ImageDecoder decoder;
    public ScanSettings useCases;
    public ScanCallback listener;

    public BaseScanner(PreviewView previewView) {
        this.cameraProviderLazy = LazyKt.lazy(new CameraProviderSupplier(previewView));

        Context context = previewView.getContext();
        useCases = new CameraUseCases(context);
        ScanConfig config = new ScanConfig();
        decoder = new ZxingDecoder(config);
    }

    public final ImageDecoder getAnalyzer() {
        return decoder;
    }

    public final ScanSettings getScanSettings() {
        return useCases;
    }

    public final ListenableFuture<ProcessCameraProvider> getCameraProvider() {
        return cameraProviderLazy.getValue();
    }

    public final ScanCallback getListener() {
        return listener;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public Scanner setListener(ScanCallback scannerResultListener) {
        listener = scannerResultListener;
        return this;
    }

    public void unbindCamera() {
        // get() blocks until the provider future completes, then every bound use case is unbound.
        try {
            getCameraProvider().get().unbindAll();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, and the throw keyword here only lets the compiler see
            // that the method ends at this point.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked exceptions of Future.get() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
