/*
 * Screen colour test: the whole screen shows one colour, starting with red; each tap shows the
 * next colour (ScreenToolClickListener kind 0) and the tap after the last one closes the screen.
 */
package com.base.toolslibrary.activity;

import android.os.Bundle;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import app.listeners.ScreenToolClickListener;
import base.BaseActivity;

public class ScreenActivity extends BaseActivity {
    public int colorStep;
    public View colorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        colorView = findViewById(R.id.color_view);
        colorView.setOnClickListener(new ScreenToolClickListener(this, 0));
    }
}
