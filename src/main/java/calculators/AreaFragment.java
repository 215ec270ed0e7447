/*
 * The 面积 converter: the units of R.array.area_units, as square metres per unit (SQUARE_METERS).
 */
package calculators;

import com.whwq.qujuhuihuawu.R;

public class AreaFragment extends RatioConverterFragment {
    private static final double[] SQUARE_METERS = {1, 1000000, 10000, 666.6666666666667, 0.0001, 0.09290304, 4046.8564224};

    public AreaFragment() {
        super(R.array.area_units, SQUARE_METERS);
    }
}
