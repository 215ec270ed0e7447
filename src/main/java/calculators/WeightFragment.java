/*
 * The 重量 converter: both spinners list the units of R.array.weight_units, and a value is converted
 * through the base unit, one entry of KILOGRAMS (kilograms per unit) per unit.
 */
package calculators;

import android.widget.ArrayAdapter;

import app.calculator.ConverterFragment;

import com.whwq.qujuhuihuawu.R;

public class WeightFragment extends ConverterFragment {
    private static final double[] KILOGRAMS = {1, 0.001, 1000, 0.5, 0.05, 0.45359237, 0.028349523125};

    @Override
    public void setupSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.weight_units,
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
        return value * KILOGRAMS[fromPosition] / KILOGRAMS[toPosition];
    }
}
