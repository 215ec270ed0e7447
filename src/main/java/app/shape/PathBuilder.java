/*
 * The trims that cut a path: apply cuts it with each visible trim in turn, start and end in
 * percent of the length and offset in degrees.
 */
package app.shape;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
    public final List<TrimPathContent> trimPathContents = new ArrayList<>();

    public void apply(Path path) {
        for (TrimPathContent trim : trimPathContents) {
            if (!trim.hidden) {
                Utils.applyTrimPathIfNeeded(path, trim.startAnimation.getValue() / 100f,
                        trim.endAnimation.getValue() / 100f, trim.offsetAnimation.getValue() / 360f);
            }
        }
    }
}
