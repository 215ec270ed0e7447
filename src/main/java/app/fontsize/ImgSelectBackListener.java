/*
 * Click listener that makes a back button on ImgSelectActivity act like the system back press.
 */
package app.fontsize;

import android.view.View;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

public class ImgSelectBackListener implements View.OnClickListener {

    public final ImgSelectActivity activity;

    public ImgSelectBackListener(ImgSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
