/*
 * Item click that ends ImgSelectActivity with RESULT_OK and an empty Intent. The caller gets a
 * non-null data Intent with no extras.
 */
package app.fontsize;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.toolslibrary.activity.led.ImgSelectActivity;

public class ImgSelectConfirmListener implements OnItemClickListener {

    public final ImgSelectActivity activity;

    public ImgSelectConfirmListener(ImgSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}
