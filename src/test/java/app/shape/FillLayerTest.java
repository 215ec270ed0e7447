/*
 * Checks that adding a COLOR_FILTER value callback to a FillLayer registers a new
 * colorFilterAnimation with the AnimationHost, after the colorAnimation built from the fill data.
 * Comparing the whole list in order shows that each animation is registered exactly once and in
 * that sequence.
 */
package app.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.animation.ColorAnimation;
import app.layer.AnimationHost;
import app.model.FillContentData;

@RunWith(RobolectricTestRunner.class)
public class FillLayerTest {

    @Test
    public void colourFilterCallbackRegistersItsOwnAnimationWithTheHost() {
        FillContentData fill = new FillContentData();
        // A supplier that returns a ColorAnimation with no keyframes is enough for the layer to
        // create its colorAnimation.
        fill.animatedColor = () -> new ColorAnimation(Collections.emptyList());
        AnimationHost host = new AnimationHost();
        FillLayer layer = new FillLayer(new LottieDrawable(), host, fill);
        // The filter's green SRC_IN value is arbitrary; only the registration is checked.
        ColorFilter filter = new PorterDuffColorFilter(0xff00ff00, PorterDuff.Mode.SRC_IN);
        layer.addValueCallback(LottieProperty.COLOR_FILTER, new LottieValueCallback<>(filter));
        assertEquals(Arrays.asList(layer.colorAnimation, layer.colorFilterAnimation), host.animations);
    }
}
