package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageAnalysis (CameraX is not served here): hands the frames of the camera
 * it is bound to to its analyzer, on the analyzer's executor. analyzeFrame is the stand-in camera's
 * way in (the stand-in ProcessCameraProvider calls it); CameraX has no such member.
 */
public final class ImageAnalysis extends UseCase {

    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Hands one camera frame to the analyzer; with no analyzer set the frame is dropped. */
    public void analyzeFrame(ImageProxy frame) {
        if (analyzer == null) {
            frame.close();
            return;
        }
        final Analyzer to = analyzer;
        executor.execute(() -> to.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {

        /**
         * Ignored here, unlike CameraX, which picks its output size from this resolution.
         */
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        /**
         * Ignored here: each frame goes straight to the executor, never dropped or queued by
         * strategy.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
