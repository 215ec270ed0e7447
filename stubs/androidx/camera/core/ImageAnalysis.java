/*
 * Stand-in for CameraX's ImageAnalysis (camera-core): hands the analyzer a frame when bound.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    void analyze(Bitmap frame) {
        if (analyzer == null || frame == null) return;
        // The analyzer gets an ImageProxy with no pixels and a close that does nothing. CameraX
        // hands over the frame's image.
        executor.execute(() -> analyzer.analyze(() -> {
        }));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int ratio) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
