/*
 * The pictures the start and the tests pick from the gallery: made for the run in the shared
 * Pictures folder, two photos of different shapes and colours and a two-page PDF; the gallery's
 * answer with them, and the wait for a picked picture's save.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowLooper;

import app.image.AppUtil;

public final class Gallery {
    public static File dir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** Writes picture-1.png (320x240, blue sky over green ground, a red sun), picture-2.png (200x300, dark with a yellow square) and document.pdf (two pages: a blue and a purple block). */
    public static void fill() throws IOException {
        File dir = dir();
        dir.mkdirs();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap one = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(one);
        c.drawColor(Color.rgb(90, 160, 230));
        paint.setColor(Color.rgb(40, 150, 60));
        c.drawRect(0, 150, 320, 240, paint);
        paint.setColor(Color.RED);
        c.drawCircle(240, 60, 35, paint);
        save(one, new File(dir, "picture-1.png"));
        Bitmap two = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        c = new Canvas(two);
        c.drawColor(Color.rgb(30, 30, 60));
        paint.setColor(Color.YELLOW);
        c.drawRect(50, 100, 150, 200, paint);
        save(two, new File(dir, "picture-2.png"));
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 1; i <= 2; i++) {
                PDPage page = new PDPage(new PDRectangle(200, 280));
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.setNonStrokingColor(i == 1 ? 0 : 255, 0, i == 1 ? 255 : 128);
                    content.addRect(40, 40 * i, 120, 100);
                    content.fill();
                }
            }
            pdf.save(new File(dir, "document.pdf"));
        }
    }

    /** The gallery's answer for the named files: the first as data, all of them as clip data when there are several. */
    public static Intent answer(String... files) {
        Intent data = new Intent().setData(Uri.fromFile(new File(dir(), files[0])));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", data.getData());
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(dir(), files[i]))));
            data.setClipData(clip);
        }
        return data;
    }

    /** Answers the picker the activity opened last with the named files; gives back the picker's intent. */
    public static Intent pick(Activity activity, String... files) {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, answer(files));
        return chooser;
    }

    /** Runs the main looper until a save behind AppUtil's loading dialog is done (5 seconds at most). */
    public static void awaitSaved() throws InterruptedException {
        for (int i = 0; i < 100 && AppUtil.loadingDialog.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
