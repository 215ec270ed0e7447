/*
 * Applies the pen size chosen in the drawing size dialog. It closes the dialog, then writes the
 * seek bar's progress to both the activity's penSize field and the draw view, so the two stay
 * equal.
 */
package handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.draw.DrawActivity;

import java.util.Objects;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DrawSizeConfirmListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // The progress is read once and used for both. For example, a bar at 12 sets penSize to 12
        // and calls setPenRawSize(12).
        int progress = seekBar.getProgress();
        activity.penSize = progress;
        activity.drawView.setPenRawSize(progress);
    }

    public DrawSizeConfirmListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }
}
