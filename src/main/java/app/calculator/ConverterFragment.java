/*
 * Hosts a two-way unit converter screen whose subclasses supply the spinner contents, the starting
 * values and the conversion math. After onCreateView checks and wires every child view, on-screen
 * number buttons build text in inputField, and a spinner change or a change in watched text calls
 * updateResult. updateResult parses that text, calls the subclass convert with the two spinner
 * positions in the direction set by which field is inputField, and writes the formatted result
 * into the other field. dotCount is shared state that onClick keeps in step with the typed text.
 */
package app.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.whwq.qujuhuihuawu.R;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

import databinding.ConverterLayoutBinding;

public abstract class ConverterFragment extends Fragment {

    public EditText fromField;
    public EditText toField;
    public EditText inputField;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    public ConverterLayoutBinding binding;
    /**
     * Number of dots added by the dot branch of onClick; that branch allows one, and only the
     * clear branch or a backspace over a trailing dot sets it back to zero.
     */
    public int dotCount = 0;

    /**
     * One listener serves both spinners, so changing either unit recomputes the result in the
     * current direction.
     */
    public AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v,
                                   int position, long id) {

            updateResult();
        }

        // No action: the last shown result stays in place.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    public TextWatcher textChangedWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
                // Moves the caret to the end after each change, so the next button press appends
                // after the last character.
                inputField.setSelection(inputField.length(),inputField.length());
                updateResult();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit, container, false);

        // Every required child view is looked up in turn; a missing one leaves the block
        int id;
        // The block ends in a return, so control reaches the exception below only when a lookup
        // yields null; id then still holds the ID of that child.
        missingId:
        {
            id = R.id.backSpace;
            Button backSpace = (Button) ViewBindings.findChildViewById(view, id);
            if (backSpace == null) {
                break missingId;
            }
            id = R.id.dot;
            Button dot = (Button) ViewBindings.findChildViewById(view, id);
            if (dot == null) {
                break missingId;
            }
            id = R.id.editText1;
            EditText editText1 = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText1 == null) {
                break missingId;
            }
            id = R.id.editText2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText2 == null) {
                break missingId;
            }
            id = R.id.num0;
            Button num0 = (Button) ViewBindings.findChildViewById(view, id);
            if (num0 == null) {
                break missingId;
            }
            id = R.id.num1;
            Button num1 = (Button) ViewBindings.findChildViewById(view, id);
            if (num1 == null) {
                break missingId;
            }
            id = R.id.num2;
            Button num2 = (Button) ViewBindings.findChildViewById(view, id);
            if (num2 == null) {
                break missingId;
            }
            id = R.id.num3;
            Button num3 = (Button) ViewBindings.findChildViewById(view, id);
            if (num3 == null) {
                break missingId;
            }
            id = R.id.num4;
            Button num4 = (Button) ViewBindings.findChildViewById(view, id);
            if (num4 == null) {
                break missingId;
            }
            id = R.id.num5;
            Button num5 = (Button) ViewBindings.findChildViewById(view, id);
            if (num5 == null) {
                break missingId;
            }
            id = R.id.num6;
            Button num6 = (Button) ViewBindings.findChildViewById(view, id);
            if (num6 == null) {
                break missingId;
            }
            id = R.id.num7;
            Button num7 = (Button) ViewBindings.findChildViewById(view, id);
            if (num7 == null) {
                break missingId;
            }
            id = R.id.num8;
            Button num8 = (Button) ViewBindings.findChildViewById(view, id);
            if (num8 == null) {
                break missingId;
            }
            id = R.id.num9;
            Button num9 = (Button) ViewBindings.findChildViewById(view, id);
            if (num9 == null) {
                break missingId;
            }
            id = R.id.spinner1;
            Spinner spinner1 = (Spinner) ViewBindings.findChildViewById(view, id);
            if (spinner1 == null) {
                break missingId;
            }
            id = R.id.spinner2;
            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, id);
            if (spinner2 == null) {
                break missingId;
            }
            // Built only once all sixteen children are non-null; the cast requires the inflated
            // root to be a ScrollView, otherwise it throws ClassCastException.
            binding = new ConverterLayoutBinding((ScrollView) view, backSpace, dot, editText1, editText2,
                    num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, spinner1, spinner2);
            editText1.requestFocus();

            fromField = binding.editText1;
            toField = binding.editText2;
            binding.num0.setOnClickListener(this::onClick);
            binding.num1.setOnClickListener(this::onClick);
            binding.num2.setOnClickListener(this::onClick);
            binding.num3.setOnClickListener(this::onClick);
            binding.num4.setOnClickListener(this::onClick);
            binding.num5.setOnClickListener(this::onClick);
            binding.num6.setOnClickListener(this::onClick);
            binding.num7.setOnClickListener(this::onClick);
            binding.num8.setOnClickListener(this::onClick);
            binding.num9.setOnClickListener(this::onClick);
            binding.backSpace.setOnClickListener(this::onClick);
            binding.dot.setOnClickListener(this::onClick);
            view.findViewById(R.id.clear).setOnClickListener(this::onClick);
            fromSpinner = binding.spinner1;
            toSpinner = binding.spinner2;

            // inputField starts as fromField, so the first conversion runs from the first
            // spinner's unit to the second's.
            inputField = fromField;


            fromField
                    .setOnFocusChangeListener(new FirstFieldFocusListener(this));

            toField
                    .setOnFocusChangeListener(new SecondFieldFocusListener(this));

            // The watcher goes on the field inputField refers to at this point, which is
            // fromField.
            inputField.addTextChangedListener(textChangedWatcher);

            // Set the "OnItemSelectedListener" to the spinner
            fromSpinner.setOnItemSelectedListener(itemSelectedListener);

            toSpinner.setOnItemSelectedListener(itemSelectedListener);

            // Each name is tried in its own try block, so if one method is missing or throws, the
            // other is still attempted. Passing false keeps the soft keyboard from opening on
            // focus, leaving the number buttons as the way to type.
            try {
                Method method = EditText.class.getMethod(
                        "setShowSoftInputOnFocus",
                        Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(fromField, false);
                method.invoke(toField, false);
            } catch (Exception e) {
                // ignore
            }
            try {
                Method method = EditText.class.getMethod(
                        "setSoftInputShownOnFocus",
                        Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(fromField, false);
                method.invoke(toField, false);
            } catch (Exception e) {
                // ignore
            }

            // Spinners are filled before defaults are set: if setupDefaults puts text into
            // fromField, the attached watcher runs updateResult, which reads the spinner
            // positions.
            setupSpinners();
            setupDefaults();

            return binding.rootView;
        }
        // getResourceName turns the failed ID into its resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public abstract void setupSpinners();

    public abstract void setupDefaults();

    /**
     * Converts value from the unit at spinner index fromPosition to the unit at toPosition;
     * updateResult passes the indices swapped when converting backwards.
     */
    public abstract double convert(int fromPosition, int toPosition, double value);

    public void updateResult() {
        // Empty input returns early without touching the other field, so it keeps its previous
        // value.
        if(TextUtils.isEmpty(inputField.getText().toString())) {
            return;
        }
        int fromPosition = fromSpinner.getSelectedItemPosition();
        int toPosition = toSpinner.getSelectedItemPosition();

        double input;
        // Text such as "." fails to parse and the update is skipped, while "5." parses as 5.0.
        try {
            input = Double.parseDouble(inputField.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Prints at most four decimals and drops trailing zeros: 3.14159265 shows as "3.1416", and
        // 2.0 shows as "2".
        DecimalFormat decimalFormat = new DecimalFormat("0.####");
        // The check compares references to decide direction. With fromField as input, spinner
        // positions 0 and 2 and text "12.5", convert(0, 2, 12.5) fills toField. Otherwise the
        // positions are swapped and the result goes into fromField.
        if (inputField == fromField) {
            double result = convert(fromPosition, toPosition, input);
            toField.setText(decimalFormat.format(result));
        } else {
            double result = convert(toPosition, fromPosition, input);
            fromField.setText(decimalFormat.format(result));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed; a new one is built on the next
        // onCreateView.
        binding = null;
    }

    /**
     * Each digit branch replaces the whole text with the old text plus one character. When
     * inputField carries the watcher, that setText fires it, so the caret moves to the end and the
     * result is recomputed after every press.
     */
    public void onClick(View view) {
        // Perform action on click
        int id = view.getId();
        if (id == R.id.num0) {
            inputField.setText(inputField.getText() + "0");
        } else if (id == R.id.num1) {
            inputField.setText(inputField.getText() + "1");
        } else if (id == R.id.num2) {
            inputField.setText(inputField.getText() + "2");
        } else if (id == R.id.num3) {
            inputField.setText(inputField.getText() + "3");
        } else if (id == R.id.num4) {
            inputField.setText(inputField.getText() + "4");
        } else if (id == R.id.num5) {
            inputField.setText(inputField.getText() + "5");
        } else if (id == R.id.num6) {
            inputField.setText(inputField.getText() + "6");
        } else if (id == R.id.num7) {
            inputField.setText(inputField.getText() + "7");
        } else if (id == R.id.num8) {
            inputField.setText(inputField.getText() + "8");
        } else if (id == R.id.num9) {
            inputField.setText(inputField.getText() + "9");
        } else if (id == R.id.dot){
            // Allows a single dot while dotCount is zero; a second press does nothing.
            if (dotCount == 0) {
                inputField.setText(inputField.getText() + ".");
                dotCount++;
            }
        } else if (id == R.id.clear) {
            // Clears the input and both fields and resets dotCount, so a new dot is allowed.
            inputField.setText("");
            toField.setText("");
            fromField.setText("");
            dotCount = 0;
        }else if (id == R.id.backSpace) {
            // Does nothing on empty text, so substring never gets an end of -1.
            if (inputField.length() != 0) {
                String str = inputField.getText().toString();
                // dotCount is reset only when the last character is a dot, so a dot is allowed
                // again after it is removed.
                if (str.endsWith(".")) {
                    dotCount = 0;
                }
                str = str.substring(0, str.length() - 1);
                inputField.setText(str);
            }
        }
    }
}
