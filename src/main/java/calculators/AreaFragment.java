/*
 * The 面积 converter: both spinners list the units of R.array.area_units, and a value is converted
 * through the base unit, one entry of SQUARE_METERS (square metres per unit) per unit.
 */
package calculators;

import android.widget.ArrayAdapter;

import app.calculator.ConverterFragment;

import com.whwq.qujuhuihuawu.R;

public class AreaFragment extends ConverterFragment {
    private static final double[] SQUARE_METERS = {1, 1000000, 10000, 666.6666666666667, 0.0001, 0.09290304, 4046.8564224};

    @Override
    public void setupSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.area_units,
                android.R.layout.simple_spinner_dropdown_item);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
    }

    @Override
    public void setupDefaults() {
        toSpinner.setSelection(1);
    }

    @Override
    public double convert(int fromPosition, int toPosition, double value) {
        return value * SQUARE_METERS[fromPosition] / SQUARE_METERS[toPosition];
    }
}
