/*
 * View binding of activity_water_mark. The activity and its listeners read the same views under
 * two sets of names.
 */
package ca;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Holds the watermark screen's views, given to the constructor, under two sets of names: seven
 * views fill two final fields at once, so the activity and its listeners reach the same object
 * whichever name they use. Sixteen views come in, and the root, the three buttons, the content
 * layout, the toolbar, the select button and both colour cards keep one name each.
 */
public class WaterMarkBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton b1, b2, b3;
    public final ImageView imageView, previewImage;
    public final LinearLayout contentLayout;
    public final DiscreteSeekBar seekBar1, angleSeekBar, seekBar2, textSizeSeekBar, seekBar3, alphaSeekBar;
    public final TextInputEditText textInputEditText, watermarkInput;
    public final TextInputLayout textInputLayout, watermarkInputLayout;
    public final MaterialButtonToggleGroup toggle, lineModeGroup;
    public final Toolbar toolbar;
    public final MaterialButton selectButton;
    public final CardView colorCard, colorCard1;

    public WaterMarkBinding(CoordinatorLayout rootView, MaterialButton b1, MaterialButton b2, MaterialButton b3,
                            ImageView imageView, LinearLayout contentLayout, DiscreteSeekBar seekBar1,
                            DiscreteSeekBar seekBar2, DiscreteSeekBar seekBar3, TextInputEditText textInputEditText,
                            TextInputLayout textInputLayout, MaterialButtonToggleGroup toggle, Toolbar toolbar,
                            MaterialButton selectButton, CardView colorCard, CardView colorCard1) {
        this.rootView = rootView;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        // A chained assignment stores one object in both fields, so imageView and previewImage are
        // always the same view.
        this.imageView = this.previewImage = imageView;
        this.contentLayout = contentLayout;
        // The three seek bars pair by number: seekBar1 with angleSeekBar, seekBar2 with
        // textSizeSeekBar and seekBar3 with alphaSeekBar.
        this.seekBar1 = this.angleSeekBar = seekBar1;
        this.seekBar2 = this.textSizeSeekBar = seekBar2;
        this.seekBar3 = this.alphaSeekBar = seekBar3;
        // The text input, its layout and the toggle group follow the same pattern with
        // watermarkInput, watermarkInputLayout and lineModeGroup.
        this.textInputEditText = this.watermarkInput = textInputEditText;
        this.textInputLayout = this.watermarkInputLayout = textInputLayout;
        this.toggle = this.lineModeGroup = toggle;
        this.toolbar = toolbar;
        this.selectButton = selectButton;
        this.colorCard = colorCard;
        this.colorCard1 = colorCard1;
    }
}
