/*
 * The device's PDF writer behind android.graphics.pdf.PdfDocument, which Robolectric lacks (its
 * natives answer 0: "document is closed!"). Each page's canvas draws on a bitmap of the page's
 * size (one pixel a point), and writeTo writes those pages as a PDF with pdfbox-android.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for PdfDocument's native calls so the app can build a PDF under Robolectric. Each
 * created document gets a handle, and a static map ties that handle to a list of page bitmaps.
 * Starting a page adds a white bitmap of the page's width and height and returns a raster canvas
 * over it, so the app's drawing lands in that bitmap. Writing turns each bitmap, in order, into an
 * image that fills a pdfbox page of the same size. Closing drops the list, so a handle works only
 * between create and close.
 */
@Implements(PdfDocument.class)
public class PdfWriter {
    /**
     * Static, so the map is shared by every PdfDocument in the run; an entry stays until
     * nativeClose removes it.
     */
    private static final Map<Long, List<Bitmap>> documents = new HashMap<>();
    /**
     * Handles start at 1 and only grow, so no document gets 0 and no handle is reused within a
     * run.
     */
    private static long next = 1;

    @Implementation
    protected long nativeCreateDocument() {
        documents.put(next, new ArrayList<>());
        // Post-increment hands out the current value: the first document gets 1 and the next gets
        // 2.
        return next++;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) throws Exception {
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // White fill keeps parts the app never paints from coming out transparent in the PDF
        // image.
        page.eraseColor(android.graphics.Color.WHITE);
        // A handle that was never created or is already closed gives null here, and the add throws
        // NullPointerException.
        documents.get(document).add(page);
        // Canvas's private native raster initialiser, called through reflection with the bitmap's
        // native pointer, returns a canvas handle that draws straight into the page bitmap.
        java.lang.reflect.Method raster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
        raster.setAccessible(true);
        return (long) raster.invoke(null, (long) Bitmap.class.getMethod("getNativeInstance").invoke(page));
    }

    /**
     * Nothing to finish, because the drawing is already in the page's bitmap.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap bitmap : documents.get(document)) {
                // One point per pixel: a 300x400 bitmap becomes a 300x400 point page.
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                pdf.addPage(page);
                PDImageXObject image = LosslessFactory.createFromImage(pdf, bitmap);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    // Drawn at the origin at its own size, the image covers the page exactly.
                    content.drawImage(image, 0, 0);
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void nativeClose(long document) {
        documents.remove(document);
    }
}
