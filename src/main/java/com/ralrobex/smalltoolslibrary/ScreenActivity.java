/*
 * The screen colour test under the name the camera tools use: the same screen, whose taps go to
 * ScreenColorListener, which reads the step as colorIndex.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;

import app.calculator.ScreenColorListener;

public class ScreenActivity extends com.base.toolslibrary.activity.ScreenActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorView.setOnClickListener(new ScreenColorListener(this, 2));
    }

    public int getColorIndex() {
        return colorStep;
    }

    public void setColorIndex(int colorIndex) {
        colorStep = colorIndex;
    }
}
