/*
 * Screen light: with the controls shown the screen is dark; the light button turns the whole
 * screen white and hides the controls, a tap on the screen brings them back, and the light button
 * then turns the light off again.
 */
package com.base.toolslibrary.activity.light;

import android.os.Bundle;
import android.view.View;

import com.whwq.qujuhuihuawu.R;

import app.ui.click.DismissOrFinishClickListener;
import app.ui.click.ScreenLightShowClickListener;
import app.ui.click.ScreenLightToggleClickListener;
import base.BaseActivity;

public class ScreenLightActivity extends BaseActivity {
    public View topPanel;
    public View bottomPanel;
    public View tipView;
    public View contentLayout;
    public boolean resetOnNextTap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_light);
        topPanel = findViewById(R.id.top_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        tipView = findViewById(R.id.tip_view);
        contentLayout = findViewById(R.id.content_layout);
        contentLayout.setOnClickListener(new ScreenLightShowClickListener(this));
        findViewById(R.id.light_button).setOnClickListener(new ScreenLightToggleClickListener(this));
        findViewById(R.id.back_iv).setOnClickListener(new DismissOrFinishClickListener(this, 0));
    }
}
