/*
 * The 温度 converter: Celsius, Fahrenheit and Kelvin (R.array.temperature_units), converted through
 * Celsius.
 */
package calculators;

import android.widget.ArrayAdapter;

import app.calculator.ConverterFragment;

import com.whwq.qujuhuihuawu.R;

/**
 * Converts temperatures by position in the unit array, with 0 as Celsius, 1 as Fahrenheit and 2 as
 * Kelvin, always going through Celsius.
 */
public class TemperatureFragment extends ConverterFragment {

    @Override
    public void setupSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(),
                R.array.temperature_units, android.R.layout.simple_spinner_dropdown_item);
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
    }

    @Override
    public void setupDefaults() {
        // The target spinner starts at position 1, Fahrenheit.
        toSpinner.setSelection(1);
    }

    @Override
    public double convert(int fromPosition, int toPosition, double value) {
        // Any other position counts as Celsius. For example, 212 from position 1 gives (212 - 32)
        // / 1.8 = 100, which becomes 373.15 at position 2.
        double celsius = fromPosition == 1 ? (value - 32) / 1.8 : fromPosition == 2 ? value - 273.15 : value;
        return toPosition == 1 ? celsius * 1.8 + 32 : toPosition == 2 ? celsius + 273.15 : celsius;
    }
}
