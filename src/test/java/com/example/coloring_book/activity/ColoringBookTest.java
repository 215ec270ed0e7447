/*
 * Covers the colouring book: a category list built from a classify extra, a launcher list chosen
 * by an integer code, and the paint screen. In both lists, clicking the first picture must start
 * an intent carrying its drawable id under PaintActivity.EXTRA_IMAGE. The paint screen must
 * flood-fill the area under a press with the current paintColor.
 */
package com.example.coloring_book.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Leenah.coloringbook.CategoryItems;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColoringBookTest {
    /**
     * Lays the picture grid out at 480x800 so child views exist, then clicks the first cell. It
     * returns the intent that click started, from which the caller reads the picture id.
     */
    private static Intent pictureOpenedFrom(android.app.Activity list) {
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void categoryShowsItsPicturesAndOpensOneForColouring() {
        OffLineTypeActivity a = Robolectric.buildActivity(OffLineTypeActivity.class,
                new Intent().putExtra("classify", "数字")).setup().get();
        // For the 数字 category the title must append 列表 and the list must hold 11 pictures.
        assertEquals("数字列表", ((TextView) a.findViewById(R.id.tuya_tv)).getText().toString());
        assertEquals(11, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Intent open = pictureOpenedFrom(a);
        assertEquals(R.drawable.image_1559733137, open.getIntExtra(PaintActivity.EXTRA_IMAGE, 0));
    }

    @Test
    public void launcherCategoryCodeChoosesThePictures() {
        // Here the integer code extra picks the category; code 3 must give the 动物 title and an
        // animal picture first.
        CategoryItems a = Robolectric.buildActivity(CategoryItems.class, new Intent().putExtra("code", 3)).setup().get();
        assertEquals("动物", ((TextView) a.findViewById(R.id.tuya_tv)).getText().toString());
        assertEquals(R.drawable.coloring_animal_1, pictureOpenedFrom(a).getIntExtra(PaintActivity.EXTRA_IMAGE, 0));
    }

    @Test
    public void touchFillsTheAreaUnderTheFingerWithTheChosenColour() {
        PaintActivity a = Robolectric.buildActivity(PaintActivity.class,
                new Intent().putExtra(PaintActivity.EXTRA_IMAGE, R.drawable.coloring_flower_1)).setup().get();
        // In a 96x96 view, the first press at the centre fills with the starting paintColor, which
        // the assertion expects to be red. The press near the corner then fills with blue.
        a.paintView.layout(0, 0, 96, 96);
        touch(a, 48, 48);
        a.paintColor = Color.BLUE;
        touch(a, 2, 2);
        // (48,40) must lie in the area filled from the centre and (90,90) in the one filled from
        // the corner, so each keeps its own colour.
        assertEquals(Color.RED, a.bitmap.getPixel(48, 40));
        assertEquals(Color.BLUE, a.bitmap.getPixel(90, 90));
    }

    /**
     * Sends only ACTION_DOWN, so the fill must happen on the press itself with no move or lift.
     */
    private static void touch(PaintActivity a, float x, float y) {
        a.paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }
}
