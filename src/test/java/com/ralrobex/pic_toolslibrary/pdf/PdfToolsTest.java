/*
 * Tests the PDF tools and reads their output back with PdfBox: pictures into a PDF, a PDF into
 * pictures, adding a password, and the history screen's back button. Before each test the gallery
 * is filled and StartApp.platformPermissions is applied to the application. pick taps a button,
 * idles the looper so the permission flow and chooser can start, and answers the chooser with
 * gallery files. grant gives read and write storage so that flow goes straight to the chooser.
 * pixel reads a page's image back as raw RGB samples to check colours.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import app.dortatra.ImageGridAdapter;

import com.ralrobex.smalltoolslibrary.HistoryActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.whwq.qujuhuihuawu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.Gallery;
import start.PdfWriter;
import start.StartApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PdfWriter.class)
public class PdfToolsTest {
    @Before
    public void files() throws Exception {
        // Runs before every test, so the named gallery files exist before any pick.
        Gallery.fill();
        StartApp.platformPermissions(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static void grant(Activity activity) {
        // Both storage permissions are granted together. The refusal test shows what happens when
        // neither is.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the view, then answers the chooser it opened with the gallery files. */
    private static Intent pick(Activity activity, int button, String... files) {
        activity.findViewById(button).performClick();
        // Idles so work posted by the tap, such as the permission check, has run before the
        // chooser is answered.
        ShadowLooper.idleMainLooper();
        return Gallery.pick(activity, files);
    }

    /** The colour at (x, y) of the picture a page of the written PDF holds, from its RGB samples. */
    private static int pixel(PDDocument pdf, int page, int x, int y) throws Exception {
        PDResources resources = pdf.getPage(page).getResources();
        // Takes the first XObject name on the page and casts it to an image, so each page must
        // hold its picture as its first XObject.
        PDImageXObject image = (PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next());
        // The decoded image stream is read whole. The indexing below assumes three bytes per
        // pixel, row-major from the top, with no row padding.
        byte[] rgb = IOUtils.toByteArray(image.getStream().createInputStream());
        // For (240, 60) on a 320-wide picture: (60*320 + 240)*3 = 58320, the offset of that
        // pixel's red byte.
        int at = (y * image.getWidth() + x) * 3;
        // & 255 turns Java's signed bytes into the range 0 to 255 before building the colour.
        return Color.rgb(rgb[at] & 255, rgb[at + 1] & 255, rgb[at + 2] & 255);
    }

    @Test
    public void picturesBecomeOnePdfPageEachAndATappedOneIsDeleted() throws Exception {
        ImageToPdfActivity activity = Robolectric.setupActivity(ImageToPdfActivity.class);
        grant(activity);
        Intent chooser = pick(activity, R.id.selectImages, "picture-1.png", "picture-2.png");
        // Here the picker is wrapped in a chooser, and the request inside must ask for images and
        // allow several.
        Intent asked = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", asked.getType());
        assertTrue(asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        GridView grid = activity.findViewById(R.id.imageGrid);
        assertEquals(2, grid.getAdapter().getCount());
        activity.findViewById(R.id.createPdf).performClick();
        // pdfFile is read right after the tap with no waiting, so creation must finish within the
        // click.
        try (PDDocument pdf = PDDocument.load(activity.pdfFile)) {
            assertEquals(2, pdf.getNumberOfPages());
            // Page size follows picture size: picture-1 is 320 wide and picture-2 is 300 high.
            assertEquals(320, pdf.getPage(0).getMediaBox().getWidth(), 0.1);
            // The red sun at (240, 60) of picture-1 must reach the first page's image unchanged.
            assertEquals(Color.RED, pixel(pdf, 0, 240, 60));
            assertEquals(300, pdf.getPage(1).getMediaBox().getHeight(), 0.1);
        }

        // Tapping the first grid item brings up a confirmation dialog, and accepting it removes
        // picture-1 from the list.
        grid.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, grid.getAdapter().getCount());
        activity.findViewById(R.id.createPdf).performClick();
        try (PDDocument pdf = PDDocument.load(activity.pdfFile)) {
            assertEquals(1, pdf.getNumberOfPages());
            // With picture-1 gone, the single page holds picture-2, which is yellow at (100, 150).
            assertEquals(Color.YELLOW, pixel(pdf, 0, 100, 150));
        }
    }

    @Test
    public void noPictureAsksForPicturesAndWritesNothing() {
        ImageToPdfActivity activity = Robolectric.setupActivity(ImageToPdfActivity.class);
        activity.findViewById(R.id.createPdf).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Nothing is picked, so no PDF file may be set.
        assertNull(activity.pdfFile);
    }

    @Test
    public void gridThumbnailClosesThePictureItRead() throws Exception {
        ImageToPdfActivity activity = Robolectric.setupActivity(ImageToPdfActivity.class);
        // The content resolver maps this URI to a file stream that records when it is closed.
        Uri picture = Uri.parse("content://media/picture-1");
        boolean[] closed = {false};
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new FileInputStream(new File(Gallery.dir(), "picture-1.png")) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                super.close();
            }
        });
        // Building the grid cell for position 0 reads the picture through the resolver, and the
        // stream must be closed by the time getView returns.
        new ImageGridAdapter(activity, new ArrayList<>(List.of(picture))).getView(0, null, activity.findViewById(R.id.imageGrid));
        assertTrue(closed[0]);
    }

    @Test
    public void refusedStoragePermissionIsExplainedThenReported() {
        ImageToPdfActivity activity = Robolectric.setupActivity(ImageToPdfActivity.class);
        // No permissions are granted, so the tap must show the permission reason dialog.
        activity.findViewById(R.id.selectImages).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        // The negative button in the permission library's reason dialog refuses the request.
        reason.findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        ShadowLooper.idleMainLooper();
        // Both storage permissions are reported in this order, and no picker is started.
        assertEquals("这些权限被拒绝: [android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE]",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void eachPdfPageIsWrittenAsAPicture() {
        PdfToImageActivity activity = Robolectric.setupActivity(PdfToImageActivity.class);
        grant(activity);
        Intent chooser = pick(activity, R.id.selectPdf, "document.pdf");
        // Unlike the picture picker, this chooser intent carries the PDF MIME type itself.
        assertEquals("application/pdf", chooser.getType());
        // document.pdf has two pages, and each one becomes one image file.
        assertEquals(2, activity.imageFiles.size());
        Bitmap first = BitmapFactory.decodeFile(activity.imageFiles.get(0).getPath());
        Bitmap second = BitmapFactory.decodeFile(activity.imageFiles.get(1).getPath());
        assertEquals(400, first.getWidth());
        assertEquals(560, first.getHeight());
        // Colours are checked at points inside the rendered pages: blue at (200, 380) and white at
        // (200, 250) on the first page, rgb(255, 0, 128) on the second.
        assertEquals(Color.BLUE, first.getPixel(200, 380));
        assertEquals(Color.WHITE, first.getPixel(200, 250));
        assertEquals(Color.rgb(255, 0, 128), second.getPixel(200, 250));
    }

    @Test
    public void aProtectedPdfOpensOnlyWithItsPassword() throws Exception {
        AddPasswordToPdfActivity activity = Robolectric.setupActivity(AddPasswordToPdfActivity.class);
        grant(activity);
        ((EditText) activity.findViewById(R.id.passwordInput)).setText("1234");
        pick(activity, R.id.selectPdf, "document.pdf");
        // Loading without the password must throw. close is inside the lambda so a document that
        // did open is not left open.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(activity.pdfFile).close());
        try (PDDocument pdf = PDDocument.load(activity.pdfFile, "1234")) {
            assertTrue(pdf.isEncrypted());
            assertEquals(2, pdf.getNumberOfPages());
        }

        // The protected PDF can no longer be turned into pictures.
        PdfToImageActivity images = Robolectric.setupActivity(PdfToImageActivity.class);
        // convert is called directly with a file URI, skipping the picker and the permission flow.
        images.convert(Uri.fromFile(activity.pdfFile));
        assertEquals("无法读取该PDF", ShadowToast.getTextOfLatestToast());
        // A PDF that cannot be read must leave no image files.
        assertTrue(images.imageFiles.isEmpty());
    }

    @Test
    public void historyBackLeavesTheScreen() {
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        activity.findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
    }
}
