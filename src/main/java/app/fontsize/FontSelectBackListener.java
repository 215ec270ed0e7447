/*
 * Click listener that makes a back button on FontSelectActivity act like the system back press.
 */
package app.fontsize;

import android.view.View;

import com.base.toolslibrary.activity.led.FontSelectActivity;

public class FontSelectBackListener implements View.OnClickListener {

    public final FontSelectActivity activity;

    public FontSelectBackListener(FontSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
