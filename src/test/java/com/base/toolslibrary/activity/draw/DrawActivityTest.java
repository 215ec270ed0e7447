/*
 * Tests the drawing screen's PaletteView through synthetic touch gestures and the toolbar buttons.
 * Undo moves strokes from drawingList to removedList, redo moves them back, a fresh stroke drops
 * the redo history, and clear empties the list. A second test switches between eraser and pen
 * modes and sets the pen size through a dialog's seek bar.
 */
package com.base.toolslibrary.activity.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.view.PaletteView;
import com.whwq.qujuhuihuawu.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    /**
     * Replays coordinate pairs as one gesture: DOWN at the first point, MOVE through each later
     * point, then UP repeating the last point. For three pairs, i runs 0 to 3 and p takes 0, 2, 4,
     * 4, giving DOWN(10,10), MOVE(100,100), MOVE(200,150) and UP(200,150). All events share one
     * timestamp.
     */
    private static void stroke(PaletteView v, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= xy.length / 2; i++) {
            int p = Math.min(i, xy.length / 2 - 1) * 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length / 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[p], xy[p + 1], 0));
        }
    }

    @Test
    public void strokesAreUndoneAndRedoneByTheButtonsThatSaySo() {
        DrawActivity a = Robolectric.setupActivity(DrawActivity.class);
        PaletteView palette = a.paletteView;
        // The palette gets 300x300 bounds so every touch below lands inside it.
        palette.layout(0, 0, 300, 300);
        stroke(palette, 10, 10, 100, 100, 200, 150);
        stroke(palette, 10, 200, 250, 250);
        assertEquals(2, palette.drawingList.size());
        a.findViewById(R.id.undo_iv).performClick();
        assertEquals(1, palette.drawingList.size());
        a.findViewById(R.id.undo_iv).performClick();
        // After both undos no stroke remains, which hasDrawing reports as false.
        assertFalse(palette.hasDrawing);
        a.findViewById(R.id.redo_iv).performClick();
        a.findViewById(R.id.redo_iv).performClick();
        assertEquals(2, palette.drawingList.size());
        assertEquals(0, palette.removedList.size());
        a.findViewById(R.id.undo_iv).performClick();
        // A new stroke after an undo must clear the redo history. The count goes 2, then 1 after
        // the undo, then 2 after the stroke, and the redo leaves it at 2 instead of 3.
        stroke(palette, 20, 20, 40, 40);
        a.findViewById(R.id.redo_iv).performClick();
        assertEquals(2, palette.drawingList.size());
        a.findViewById(R.id.clear_iv).performClick();
        assertTrue(palette.drawingList.isEmpty());
        a.findViewById(R.id.back_iv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void eraserPenAndPenSize() {
        DrawActivity a = Robolectric.setupActivity(DrawActivity.class);
        a.findViewById(R.id.eraser_card).performClick();
        assertEquals(PaletteView.Mode.ERASER, a.paletteView.getMode());
        a.findViewById(R.id.pen_card).performClick();
        assertEquals(PaletteView.Mode.DRAW, a.paletteView.getMode());
        // The size button opens an AlertDialog. Idling the looper shows it before the seek bar is
        // set to 30, and the positive button must copy that value into penSize and dismiss the
        // dialog.
        a.findViewById(R.id.size_iv).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DiscreteSeekBar) dialog.findViewById(R.id.pen_size_bar)).setProgress(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(30, a.penSize);
        assertFalse(dialog.isShowing());
    }
}
