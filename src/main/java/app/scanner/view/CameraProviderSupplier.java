/*
 * Lazy supplier that asks CameraX for the process camera provider, using the preview view's
 * context.
 */
package app.scanner.view;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraProviderSupplier extends Lambda<ListenableFuture<ProcessCameraProvider>>
        implements Function0<ListenableFuture<ProcessCameraProvider>> {

    public final PreviewView previewView;

    public CameraProviderSupplier(PreviewView previewView) {
        super(0);
        this.previewView = previewView;
    }

    @Override
    public final ListenableFuture<ProcessCameraProvider> invoke() {
        // Returns a future, so the provider may not be ready when this call returns.
        return ProcessCameraProvider.getInstance(this.previewView.getContext());
    }
}
