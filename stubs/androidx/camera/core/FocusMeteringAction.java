/*
 * Stand-in for CameraX's FocusMeteringAction (camera-core): focus at one point.
 */
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

/**
 * Here the flags, and later the auto-cancel duration, are ignored. CameraX applies both.
 */
public final class FocusMeteringAction {
    final MeteringPoint point;

    FocusMeteringAction(Builder builder) {
        point = builder.point;
    }

    public static final class Builder {
        final MeteringPoint point;

        public Builder(MeteringPoint point, int flags) {
            this.point = point;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
