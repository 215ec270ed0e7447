/*
 * Click listener that makes a back button on TextSelectActivity act like the system back press.
 */
package app.fontsize;

import android.view.View;

import com.base.toolslibrary.activity.led.TextSelectActivity;

public class TextSelectBackListener implements View.OnClickListener {

    public final TextSelectActivity activity;

    public TextSelectBackListener(TextSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
