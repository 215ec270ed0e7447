/*
 * Opens a color picker dialog for the LED screen's text color when the view is clicked. The picker
 * starts at the activity's current textColor string. Live selections go to a listener that does
 * nothing. Confirm hands the chosen color to LedTextColorConfirm for this activity, and cancel
 * does nothing.
 */
package handlers;

import android.graphics.Color;
import android.view.View;

import com.ralrobex.smalltoolslibrary.LedActivity;
import com.whwq.qujuhuihuawu.R;

import java.util.Objects;

import app.image.ColorPickClickListener;
import callbacks.LedTextColorConfirm;
import colorpicker.RendererFactory;
import tools.ColorPickerBuilder;

public final class LedTextColorClickListener implements View.OnClickListener {
    public final LedActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        final ColorPickerBuilder builder = ColorPickerBuilder.with(view.getContext());
        builder.dialogBuilder.setTitle(activity.getString(R.string.文字颜色));
        // Color.parseColor throws IllegalArgumentException for an unparsable string, so textColor
        // must hold a valid color such as "#FF0000".
        builder.initialColors[0] = Color.parseColor(activity.textColor);
        builder.colorPickerView.setRenderer(RendererFactory.create(1));
        builder.colorPickerView.setDensity(12);
        builder.colorPickerView.selectedListeners.add(DefaultLedColorListener.INSTANCE);
        // The adapter gets the builder itself, so on confirm it can read the picker's current
        // color and pass it to the confirm callback.
        ColorPickClickListener clickAdapter = new ColorPickClickListener(builder, new LedTextColorConfirm(activity));
        builder.dialogBuilder.setPositiveButton(activity.getString(R.string.确定), clickAdapter);
        builder.setNegativeButton(activity.getString(R.string.取消), NoOpLedDialogListener.INSTANCE);
        builder.showColorEdit(true);
        builder.showSlider(false);
        builder.colorPickerView.setColorEditTextColor(activity.getResources().getColor(R.color.editTextColor));
        // build assembles the dialog from every setting above, so all of them must be applied
        // before this call.
        builder.build().show();
    }

    public LedTextColorClickListener(LedActivity activity) {
        this.activity = activity;
    }
}
