/*
 * The 重量 converter: the units of R.array.weight_units, as kilograms per unit (KILOGRAMS).
 */
package calculators;

import com.whwq.qujuhuihuawu.R;

public class WeightFragment extends RatioConverterFragment {
    private static final double[] KILOGRAMS = {1, 0.001, 1000, 0.5, 0.05, 0.45359237, 0.028349523125};

    public WeightFragment() {
        super(R.array.weight_units, KILOGRAMS);
    }
}
