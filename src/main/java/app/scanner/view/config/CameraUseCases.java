/*
 * Builds the CameraX use cases for scanning. It uses the back camera, plus a preview and an image
 * analysis that both ask for the same target resolution and the display's current rotation. The
 * resolution is worked out lazily from the screen's pixel size. It snaps the long side to a 4:3 or
 * 16:9 ratio of the short side, keeping the screen's orientation.
 */
package app.scanner.view.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.Size;
import android.view.Display;
import android.view.Surface;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraUseCases extends ScanSettings {

    public Context context;
    /**
     * Computed on the first getPreviewSize call and cached after that, so later screen changes are
     * not seen.
     */
    public final Lazy<Size> previewSizeLazy;

    public CameraUseCases(Context context) {
        this.context = context;

        // Picks a 4:3 or 16:9 size based on the screen's shorter side
        final class PreviewSizeSupplier extends Lambda<Size>
                implements Function0<Size> {

            PreviewSizeSupplier() {
                super(0);
            }

            @Override
            public final Size invoke() {
                Resources resources = getContext().getResources();
                int width = resources.getDisplayMetrics().widthPixels;
                int height = resources.getDisplayMetrics().heightPixels;
                // A short-to-long ratio above 0.7 picks 4:3, otherwise 16:9. For 1080x2340 the
                // ratio is 0.46, so the size is 1080x(1080/9*16) = 1080x1920. For 1200x1600 the
                // ratio is 0.75, so the size is 1200x1600. The integer division runs before the
                // multiply, so it truncates.
                if (width < height) {
                    if ((float) width / height > 0.7) {
                        return new Size(width, (width / 3) * 4);
                    }
                    return new Size(width, (width / 9) * 16);
                } else if ((float) height / width > 0.7) {
                    return new Size((height / 3) * 4, height);
                } else {
                    return new Size((height / 9) * 16, height);
                }
            }
        }

        this.previewSizeLazy = LazyKt.lazy(new PreviewSizeSupplier());


    }

    @Override
    public CameraSelector createCameraSelector() {
        return new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
    }

    @Override
    public Preview createPreview(PreviewView previewView) {
        Preview.Builder builder = new Preview.Builder();
        Display display = previewView.getDisplay();
        // getDisplay() is null while the view is not attached, and then ROTATION_0 is used.
        int rotation = Surface.ROTATION_0;
        if (display != null) {
            rotation = display.getRotation();
        }
        builder.setTargetRotation(rotation);
        Size previewSize = getPreviewSize();
        builder.setTargetResolution(previewSize);
        return builder.build();
    }

    @Override
    public ImageAnalysis createImageAnalysis(PreviewView previewView) {
        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        Size previewSize = getPreviewSize();
        builder.setTargetResolution(previewSize);
        Display display = previewView.getDisplay();
        int rotation = Surface.ROTATION_0;
        if (display != null) {
            rotation = display.getRotation();
        }
        builder.setTargetRotation(rotation);
        // 0 is CameraX's STRATEGY_KEEP_ONLY_LATEST, so frames that arrive while one is still being
        // analyzed are dropped and only the newest is kept.
        builder.setBackpressureStrategy(0);
        return builder.build();
    }

    public final Context getContext() {
        return context;
    }

    public final Size getPreviewSize() {
        return previewSizeLazy.getValue();
    }

}
