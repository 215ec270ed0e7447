/*
 * Stand-in for the QuadFlask colour-picker's PaintBuilder, used by the app's own sliders: new
 * anti-aliased paints, a transfer mode, and the checkered shader behind translucent colours.
 */
package drawing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public final class PaintUtils {
    public static PaintBuilder builder() {
        return new PaintBuilder();
    }

    public static Shader createAlphaPatternShader(int size) {
        int half = Math.max(1, size / 2);
        Bitmap bitmap = Bitmap.createBitmap(half * 2, half * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint grey = new Paint();
        grey.setColor(0xFFD0D0D0);
        canvas.drawColor(0xFFFFFFFF);
        canvas.drawRect(0, 0, half, half, grey);
        canvas.drawRect(half, half, half * 2, half * 2, grey);
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    /**
     * Only an xfermode setter and the public paint field here; the library's PaintBuilder also
     * sets colour, style and stroke and hands the paint out through build().
     */
    public static final class PaintBuilder {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PaintBuilder xfermode(PorterDuff.Mode mode) {
            paint.setXfermode(new PorterDuffXfermode(mode));
            return this;
        }
    }
}
