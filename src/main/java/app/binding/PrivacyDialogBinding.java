/*
 * Binding of the privacy consent dialog (layout dialog_privacy), written by hand in the form
 * BindingDialogFragment builds it.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the dialog's root and its five text views for the code that shows the dialog.
 */
public final class PrivacyDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView agreen;
    public final TextView contentTv;
    public final TextView notAgreen;
    public final TextView titleTv;
    public final TextView welcomTv;

    /**
     * Only stores what it is given and finds no views, so the caller passes views already taken
     * from the inflated layout.
     */
    public PrivacyDialogBinding(LinearLayout rootView, TextView agreen, TextView contentTv, TextView notAgreen,
                                TextView titleTv, TextView welcomTv) {
        this.rootView = rootView;
        this.agreen = agreen;
        this.contentTv = contentTv;
        this.notAgreen = notAgreen;
        this.titleTv = titleTv;
        this.welcomTv = welcomTv;
    }

    /**
     * The LinearLayout passed in is the view a host attaches and shows.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
