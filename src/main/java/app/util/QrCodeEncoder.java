/*
 * Encodes text as a QR code bitmap (zxing core) in the given "#RRGGBB"/"#AARRGGBB" foreground and
 * background colours, with an optional logo drawn over its centre at a fifth of its width.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes text as a QR code bitmap: zxing returns a bit matrix at the requested size, set cells
 * take the foreground colour and the rest the background, and then an optional logo is drawn over
 * the centre. If encoding fails, the method returns null.
 */
public final class QrCodeEncoder {

    public static Bitmap createBitmap(String content, int width, int height, String foregroundColor,
                                      String backgroundColor, Bitmap logo) {
        // Level H, zxing's highest error correction, keeps the code readable while the logo covers
        // its centre, and margin 1 keeps a narrow quiet zone.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int fg = Color.parseColor(foregroundColor);
        int bg = Color.parseColor(backgroundColor);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? fg : bg;
            }
        }
        // A bitmap made from a pixel array is immutable, so the copy is what lets the Canvas below
        // draw on it.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                .copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            // For a 500 by 500 code the logo side is 100, drawn into the square from 200 to 300 on
            // both axes.
            int side = width / 5;
            Rect dst = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
            new Canvas(bitmap).drawBitmap(logo, null, dst, null);
        }
        return bitmap;
    }
}
