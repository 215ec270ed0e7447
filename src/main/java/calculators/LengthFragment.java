/*
 * The 长度 converter: both spinners list the units of R.array.length_units, and a value is converted
 * through the base unit, one entry of METERS (metres per unit) per unit.
 */
package calculators;

import android.widget.ArrayAdapter;

import app.calculator.ConverterFragment;

import com.whwq.qujuhuihuawu.R;

public class LengthFragment extends ConverterFragment {
    private static final double[] METERS = {1, 1000, 0.1, 0.01, 0.001, 0.0254, 0.3048, 1609.344, 500};

    @Override
    public void setupSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.length_units,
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
        return value * METERS[fromPosition] / METERS[toPosition];
    }
}
