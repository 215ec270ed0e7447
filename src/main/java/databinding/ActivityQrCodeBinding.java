/*
 * View binding of activity_qr_code (the QR generator), with the views its listeners read.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.whwq.qujuhuihuawu.R;

/**
 * Unlike the other bindings here, it finds its own views from an inflated root in the constructor.
 * It does not implement ViewBinding, so callers read the public root field.
 */
public final class ActivityQrCodeBinding {
    public final View root;
    public final TextView backTv;
    public final ViewGroup contentLayout;
    public final TextInputLayout contentInputLayout;
    public final TextInputEditText contentInput;
    /**
     * Its maximum comes from the layout; QRCodeActivity sets the minimum to 200 after binding.
     */
    public final SeekBar qrSizeSlider;
    public final CardView foregroundCard;
    public final CardView backgroundCard;
    public final MaterialButtonToggleGroup logoToggle;
    public final View logoLayout;
    public final ImageView logoImage;
    public final View generateButton;

    /**
     * root must be the inflated activity_qr_code view, because findViewById searches only root and
     * its descendants. An id missing from that tree leaves its field null, and a later listener
     * call on it throws NullPointerException. A view of the wrong class throws ClassCastException
     * here, at construction.
     */
    public ActivityQrCodeBinding(View root) {
        this.root = root;
        backTv = root.findViewById(R.id.backTv);
        contentLayout = root.findViewById(R.id.contentLayout);
        contentInputLayout = root.findViewById(R.id.contentInputLayout);
        contentInput = root.findViewById(R.id.contentInput);
        qrSizeSlider = root.findViewById(R.id.qrSizeSlider);
        foregroundCard = root.findViewById(R.id.foregroundCard);
        backgroundCard = root.findViewById(R.id.backgroundCard);
        logoToggle = root.findViewById(R.id.logoToggle);
        logoLayout = root.findViewById(R.id.logoLayout);
        logoImage = root.findViewById(R.id.logoImage);
        generateButton = root.findViewById(R.id.generateButton);
    }
}
