/*
 * Routes a click by the kind fixed at construction: kind 0 passes the click to a
 * ConverterFragment's own onClick, and any other kind makes a ColorPictureActivity run its
 * back-press handling.
 */
package app.calculator;

import android.view.View;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

public final class ColorPictureBackListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Only kind 0 is tested, so every other kind needs target to be a ColorPictureActivity, or the
     * cast in onClick throws ClassCastException.
     */
    public ColorPictureBackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ((ConverterFragment) target).onClick(view);
                break;
            }
            default: {
                ((ColorPictureActivity) target).onBackPressed();
            }
        }
    }

}
