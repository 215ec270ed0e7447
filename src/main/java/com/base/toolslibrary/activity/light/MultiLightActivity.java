/*
 * Multi-colour light: the content area shows the colour of the chosen option (cyan, orange, red,
 * yellow); the chosen option is marked as selected.
 */
package com.base.toolslibrary.activity.light;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.whwq.qujuhuihuawu.R;

import app.ui.click.ActionDispatchClickListener;
import app.ui.click.MultiLightActionClickListener;
import app.ui.click.MultiLightBackgroundClickListener;
import app.ui.click.MultiLightPictureClickListener;
import app.ui.click.PictureSubmitClickListener;
import base.BaseActivity;

public class MultiLightActivity extends BaseActivity {
    public ConstraintLayout contentLayout;
    public View cyanOption;
    public View orangeOption;
    public View redOption;
    public View yellowOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_light);
        contentLayout = findViewById(R.id.content_layout);
        cyanOption = findViewById(R.id.cyan_option);
        orangeOption = findViewById(R.id.orange_option);
        redOption = findViewById(R.id.red_option);
        yellowOption = findViewById(R.id.yellow_option);
        // Each option gets its own listener class. What a click on it does is decided by that
        // listener, not here.
        cyanOption.setOnClickListener(new MultiLightActionClickListener(this, 0));
        orangeOption.setOnClickListener(new MultiLightBackgroundClickListener(this));
        redOption.setOnClickListener(new MultiLightPictureClickListener(this, 0));
        yellowOption.setOnClickListener(new PictureSubmitClickListener(this, 0));
        // The back button uses a listener type of its own, with kind 0.
        findViewById(R.id.back_iv).setOnClickListener(new ActionDispatchClickListener(this, 0));
    }

    /**
     * The views are compared by identity. For example, selectOption(redOption) selects red and
     * clears cyan, orange and yellow. Passing null, or any view that is not one of the four,
     * clears all four.
     */
    public void selectOption(View option) {
        // The array is built fresh on each call from the current fields, so all four options must
        // already have been found in onCreate.
        for (View v : new View[]{cyanOption, orangeOption, redOption, yellowOption}) {
            v.setSelected(v == option);
        }
    }
}
