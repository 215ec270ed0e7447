/*
 * Item click that ends FontSelectActivity with RESULT_OK and no data Intent. The clicked view and
 * position are ignored.
 */
package app.fontsize;

import android.app.Activity;
import android.view.View;

import com.base.toolslibrary.activity.led.FontSelectActivity;

public class FontSelectItemClickListener implements OnItemClickListener {
    public final FontSelectActivity activity;

    public FontSelectItemClickListener(FontSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
