/*
 * The 长度 converter: the units of R.array.length_units, as metres per unit (METERS).
 */
package calculators;

import com.whwq.qujuhuihuawu.R;

public class LengthFragment extends RatioConverterFragment {
    private static final double[] METERS = {1, 1000, 0.1, 0.01, 0.001, 0.0254, 0.3048, 1609.344, 500};

    public LengthFragment() {
        super(R.array.length_units, METERS);
    }
}
