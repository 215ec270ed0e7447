/*
 * The LED editor's choices: shape tiles, text and background colours, gradients, preset
 * background images and fonts (files under assets).
 */
package utils;

import com.whwq.qujuhuihuawu.R;

import java.util.ArrayList;
import java.util.List;

import beans.ColorItem;
import beans.FontItem;

/**
 * Static tables read by position; getFonts and getBgImages wrap two of them into item lists, using
 * each array position as the item's index.
 */
public class ResourceLists {

    /**
     * Eighteen shape drawables, paired by position with shapeIds below (0 to 17); the default
     * locked list in PreferenceUtils takes its ids from this range.
     */
    public static final int[] shapeResIds = {
            R.drawable.led_shape_0, R.drawable.led_shape_1, R.drawable.led_shape_2, R.drawable.led_shape_3,
            R.drawable.led_shape_4, R.drawable.led_shape_5, R.drawable.led_shape_6, R.drawable.led_shape_7,
            R.drawable.led_shape_8, R.drawable.led_shape_9, R.drawable.led_shape_10, R.drawable.led_shape_11,
            R.drawable.led_shape_12, R.drawable.led_shape_13, R.drawable.led_shape_14, R.drawable.led_shape_15,
            R.drawable.led_shape_16, R.drawable.led_shape_17};

    public static final int[] shapeIds = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

    public static final int[] solidColors = {
            R.color.led_black, R.color.led_white, R.color.led_red, R.color.led_orange, R.color.led_yellow,
            R.color.led_green, R.color.led_cyan, R.color.led_blue, R.color.led_purple, R.color.led_pink};

    /**
     * The three gradient arrays line up by position: in LedScreensTest the text-colour item for
     * gradient 0 carries red, yellow and green, the first entry of each.
     */
    public static final int[] gradientStartColors = {R.color.led_red, R.color.led_blue, R.color.led_yellow, R.color.led_pink};
    public static final int[] gradientCenterColors = {R.color.led_yellow, R.color.led_cyan, R.color.led_green, R.color.led_purple};
    public static final int[] gradientEndColors = {R.color.led_green, R.color.led_purple, R.color.led_cyan, R.color.led_orange};

    public static final int[] bgImageResIds = {R.drawable.led_bg_0, R.drawable.led_bg_1, R.drawable.led_bg_2, R.drawable.led_bg_3};

    public static final String[] fontPaths = {"fonts/font_0.ttf", "fonts/font_1.ttf", "fonts/font_2.ttf"};

    public static List<FontItem> getFonts() {
        List<FontItem> fonts = new ArrayList<>();
        for (int i = 0; i < fontPaths.length; i++) {
            // Each font item gets its position i with the path, so an empty fontPaths gives an
            // empty list.
            fonts.add(new FontItem(i, fontPaths[i]));
        }
        return fonts;
    }

    public static List<ColorItem> getBgImages() {
        List<ColorItem> images = new ArrayList<>();
        for (int i = 0; i < bgImageResIds.length; i++) {
            // Type 2 with index i; in LedScreensTest, picking row 3 of the image picker gives type
            // 2, index 2, because row 0 there opens the gallery.
            images.add(new ColorItem(2, i, bgImageResIds[i]));
        }
        return images;
    }
}
