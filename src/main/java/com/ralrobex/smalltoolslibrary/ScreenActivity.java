/*
 * The screen colour test under the name the camera tools use: the same screen, whose step the
 * callers read as colorIndex.
 */
package com.ralrobex.smalltoolslibrary;

public class ScreenActivity extends com.base.toolslibrary.activity.ScreenActivity {
    public int getColorIndex() {
        return colorStep;
    }

    public void setColorIndex(int colorIndex) {
        colorStep = colorIndex;
    }
}
