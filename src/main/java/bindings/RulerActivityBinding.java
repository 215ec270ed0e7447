/*
 * View binding of activity_ruler. The scroll view writes the readout as scaleText: the numTv view.
 */
package bindings;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.toolslibrary.view.MyHorizontalScrollView;
import com.base.toolslibrary.view.RuleView;

/**
 * Holds the ruler screen's views as final fields, each stored unchanged from the constructor.
 */
public final class RulerActivityBinding {
    public final ConstraintLayout root;
    public final MyHorizontalScrollView horScrollview;
    public final TextView numTv;
    public final RuleView ruleView;
    public final ScrollView scrollview;
    public final TextView scaleText;

    /**
     * Five views come in, and the sixth field is filled from one of them.
     */
    public RulerActivityBinding(ConstraintLayout root, MyHorizontalScrollView horScrollview, TextView numTv, RuleView ruleView, ScrollView scrollview) {
        this.root = root;
        this.horScrollview = horScrollview;
        this.numTv = numTv;
        this.ruleView = ruleView;
        this.scrollview = scrollview;
        // scaleText is not a parameter: it is the same TextView as numTv, so text set through
        // either name changes one view.
        this.scaleText = numTv;
    }
}
