/*
 * A unit converter whose units are a fixed ratio to one base unit: both spinners list the units of
 * one array resource, and a value is converted through the base unit, one entry of perUnit (base
 * units per unit) per unit.
 */
package calculators;

import android.widget.ArrayAdapter;

import app.calculator.ConverterFragment;

public abstract class RatioConverterFragment extends ConverterFragment {
    private final int unitsArray;
    private final double[] perUnit;

    protected RatioConverterFragment(int unitsArray, double[] perUnit) {
        this.unitsArray = unitsArray;
        this.perUnit = perUnit;
    }

    @Override
    public void setupSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), unitsArray,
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
        return value * perUnit[fromPosition] / perUnit[toPosition];
    }
}
