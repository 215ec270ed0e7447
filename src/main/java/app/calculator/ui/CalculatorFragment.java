/*
 * Runs a calculator screen. onCreateView inflates the layout, checks that every required view exists, wraps
 * them in a CalculatorBinding and routes button clicks to onClick. Digits, the decimal point,
 * square root and squaring edit the lower input field. Operators move the typed number and the
 * operator into the upper expression field through appendOperator. evaluateExpression joins both
 * fields into one string, passes it to ExpressionEvaluator and shows the formatted result in the
 * input field. onClick depends on onCreateView having run first, because onCreateView sets inputView and expressionView.
 */
package app.calculator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.whwq.qujuhuihuawu.R;

import java.text.DecimalFormat;

import databinding.CalculatorBinding;
import engine.CalculatorEngine;
import evaluator.ExpressionEvaluator;

/**
 * All calculator state lives in instance fields, so it lasts only as long as this fragment object.
 */
public class CalculatorFragment extends Fragment {

    /**
     * Works as a 0/1 flag. It is set when '.' is appended and cleared by clear, by an operator, or
     * by a backspace that removes a '.'; evaluation sets it to whether the shown result has a '.',
     * so each typed number gets at most one decimal point.
     */
    public int decimalEntered = 0;
    /**
     * Holds the last full expression text sent to the evaluator. evaluateExpression does not clear
     * it on success, so pressing equal with an empty input evaluates the same expression again.
     */
    public String expression = "";
    /**
     * Scratch copy of the input field's text, reused by the backspace, sqrt, square and evaluate
     * branches.
     */
    public String currentInput = "";
    /**
     * Value of the last successful evaluation. It keeps the old value when evaluation throws.
     */
    public Double result = 0.0;

    public EditText inputView;
    public EditText expressionView;

    public CalculatorBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_standard, container, false);
        // The root container is checked first, because every later lookup searches inside it.
        View parent = ViewBindings.findChildViewById(view, R.id.parent_standard_layout);
        if (parent == null) {
            String resourceName = view.getResources().getResourceName(R.id.parent_standard_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The first view that cannot be found is reported after the block.
        int missingId;
        // missingId is assigned before every lookup, so whichever check breaks out leaves its own
        // id behind for the message.
        lookup:
        {
            missingId = R.id.backSpace;
            Button backSpace = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (backSpace == null) break lookup;
            missingId = R.id.clear;
            Button clear = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (clear == null) break lookup;
            missingId = R.id.closeBracket;
            Button closeBracket = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (closeBracket == null) break lookup;
            missingId = R.id.divide;
            Button divide = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (divide == null) break lookup;
            missingId = R.id.dot;
            Button dot = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (dot == null) break lookup;
            missingId = R.id.editText1;
            EditText editText1 = (EditText) ViewBindings.findChildViewById(parent, missingId);
            if (editText1 == null) break lookup;
            missingId = R.id.editText2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(parent, missingId);
            if (editText2 == null) break lookup;
            missingId = R.id.equal;
            Button equal = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (equal == null) break lookup;
            missingId = R.id.minus;
            Button minus = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (minus == null) break lookup;
            missingId = R.id.multiply;
            Button multiply = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (multiply == null) break lookup;
            missingId = R.id.num0;
            Button num0 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num0 == null) break lookup;
            missingId = R.id.num00;
            Button num00 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num00 == null) break lookup;
            missingId = R.id.num1;
            Button num1 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num1 == null) break lookup;
            missingId = R.id.num2;
            Button num2 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num2 == null) break lookup;
            missingId = R.id.num3;
            Button num3 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num3 == null) break lookup;
            missingId = R.id.num4;
            Button num4 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num4 == null) break lookup;
            missingId = R.id.num5;
            Button num5 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num5 == null) break lookup;
            missingId = R.id.num6;
            Button num6 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num6 == null) break lookup;
            missingId = R.id.num7;
            Button num7 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num7 == null) break lookup;
            missingId = R.id.num8;
            Button num8 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num8 == null) break lookup;
            missingId = R.id.num9;
            Button num9 = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (num9 == null) break lookup;
            missingId = R.id.openBracket;
            Button openBracket = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (openBracket == null) break lookup;
            missingId = R.id.percent;
            Button percent = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (percent == null) break lookup;
            missingId = R.id.plus;
            Button plus = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (plus == null) break lookup;
            missingId = R.id.sqrt;
            Button sqrt = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (sqrt == null) break lookup;
            missingId = R.id.square;
            Button square = (Button) ViewBindings.findChildViewById(parent, missingId);
            if (square == null) break lookup;

            // The binding is only built once all 25 child views are found, and they are passed in
            // the constructor's parameter order.
            binding = new CalculatorBinding((LinearLayout) parent, backSpace, clear, closeBracket,
                    divide, dot, editText1, editText2, equal, minus, multiply, num0, num00,
                    num1, num2, num3, num4, num5, num6, num7, num8, num9, openBracket,
                    percent, plus, sqrt, square);
            // The inflated root is returned rather than parent. The cast requires the layout's
            // root to be a FrameLayout.
            FrameLayout layout = (FrameLayout) view;

            binding.clear.setOnClickListener(this::onClick);
            binding.num00.setOnClickListener(this::onClick);
            binding.num1.setOnClickListener(this::onClick);
            binding.num2.setOnClickListener(this::onClick);
            binding.num3.setOnClickListener(this::onClick);
            binding.num4.setOnClickListener(this::onClick);
            binding.num5.setOnClickListener(this::onClick);
            binding.num6.setOnClickListener(this::onClick);
            binding.num7.setOnClickListener(this::onClick);
            binding.num8.setOnClickListener(this::onClick);

            binding.num0.setOnClickListener(this::onClick);
            binding.dot.setOnClickListener(this::onClick);
            binding.backSpace.setOnClickListener(this::onClick);
            binding.percent.setOnClickListener(this::onClick);
            binding.minus.setOnClickListener(this::onClick);
            binding.divide.setOnClickListener(this::onClick);
            binding.multiply.setOnClickListener(this::onClick);
            binding.plus.setOnClickListener(this::onClick);
            binding.sqrt.setOnClickListener(this::onClick);
            binding.square.setOnClickListener(this::onClick);
            binding.openBracket.setOnClickListener(this::onClick);
            binding.num9.setOnClickListener(this::onClick);
            binding.equal.setOnClickListener(this::onClick);
            binding.closeBracket.setOnClickListener(this::onClick);
            // From here on, onClick and its helpers reach the two text fields only through these
            // fields: inputView is editText2 and expressionView is editText1.
            inputView = binding.editText2;
            expressionView = binding.editText1;
            return layout;
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting binding to null releases the binding object, but inputView and expressionView
        // still refer to their views.
        binding = null;
    }

    /**
     * Dispatches on the clicked view's id. Each branch reads and rewrites the text of the input
     * field, the expression field, or both.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.num0) {
            inputView.setText(inputView.getText() + "0");
        } else if (id == R.id.num1) {
            inputView.setText(inputView.getText() + "1");
        } else if (id == R.id.num2) {
            inputView.setText(inputView.getText() + "2");
        } else if (id == R.id.num3) {
            inputView.setText(inputView.getText() + "3");
        } else if (id == R.id.num4) {
            inputView.setText(inputView.getText() + "4");
        } else if (id == R.id.num5) {
            inputView.setText(inputView.getText() + "5");
        } else if (id == R.id.num6) {
            inputView.setText(inputView.getText() + "6");
        } else if (id == R.id.num7) {
            inputView.setText(inputView.getText() + "7");
        } else if (id == R.id.num8) {
            inputView.setText(inputView.getText() + "8");
        } else if (id == R.id.num9) {
            inputView.setText(inputView.getText() + "9");
        } else if (id == R.id.num00) {
            // Appends two zeros in one step, so "5" becomes "500".
            inputView.setText(inputView.getText() + "00");
        } else if (id == R.id.dot) {
            // A point is refused on an empty input, and also once the current number already has
            // one.
            if (decimalEntered == 0 && inputView.length() != 0) {
                inputView.setText(inputView.getText() + ".");
                ++decimalEntered;
            }
        } else if (id == R.id.clear) {
            // Resets both fields and the stored expression. result and currentInput are left as
            // they are.
            expressionView.setText("");
            inputView.setText("");
            decimalEntered = 0;
            expression = "";
        } else if (id == R.id.backSpace) {
            // Nothing changes when the input is already empty.
            currentInput = inputView.getText().toString();
            if (currentInput.length() > 0) {
                if (currentInput.endsWith(".")) {
                    decimalEntered = 0;
                }
                String trimmed = currentInput.substring(0, currentInput.length() - 1);
                // Deleting a closing bracket removes the whole bracketed group.
                if (currentInput.endsWith(")")) {
                    // Scans leftward from the character before the final ')' and counts brackets
                    // to find the '(' that matches it. For example, "3+(4*(2))" stops at index 2,
                    // which leaves "3+".
                    char[] chars = currentInput.toCharArray();
                    int count = 1;
                    // If no '(' balances the final ')', end stays at length - 2 and the last two
                    // characters are cut, so "5)" becomes "".
                    int end = chars.length - 2;
                    for (int i = chars.length - 2; i >= 0; i--) {
                        if (chars[i] == ')') {
                            ++count;
                        } else if (chars[i] == '(') {
                            --count;
                        } else if (chars[i] == '.') {
                            // A point inside the removed group frees the flag, so a new point can
                            // be typed.
                            decimalEntered = 0;
                        }
                        if (count == 0) {
                            end = i;
                            break;
                        }
                    }
                    trimmed = currentInput.substring(0, end);
                }
                // Removing the group from "sqrt(9)" leaves "sqrt", and this check clears it
                // entirely. A lone minus sign is cleared the same way.
                if (trimmed.equals("-") || trimmed.endsWith("sqrt")) {
                    trimmed = "";
                }
                // A trailing '^' left after trimming is trimmed once more rather than left
                // dangling.
                if (trimmed.endsWith("^")) {
                    trimmed = trimmed.substring(0, trimmed.length() - 1);
                }
                inputView.setText(trimmed);
            }
        } else if (id == R.id.plus) {
            appendOperator("+");
        } else if (id == R.id.minus) {
            appendOperator("-");
        } else if (id == R.id.divide) {
            appendOperator("/");
        } else if (id == R.id.multiply) {
            appendOperator("*");
        } else if (id == R.id.percent) {
            // Percent is handled as a division by 100 followed by evaluation. Input "50" becomes
            // expression "50/100", which shows 0.5.
            appendOperator("/");
            inputView.setText(inputView.getText() + "100");
            evaluateExpression();
        } else if (id == R.id.sqrt) {
            // An empty input is left unchanged. Otherwise "9" becomes "sqrt(9)", which backspace
            // can later remove as one group.
            if (inputView.length() == 0) return;
            currentInput = inputView.getText().toString();
            inputView.setText("sqrt("+currentInput+")");
        } else if (id == R.id.square) {
            if (inputView.length() == 0) return;
            currentInput = inputView.getText().toString();
            // Wraps the input before squaring, so "3" becomes "(3)^2" and the power applies to the
            // whole entry.
            inputView.setText("("+currentInput+")"+"^2");
        } else if (id == R.id.equal) {
            evaluateExpression();
        } else if (id == R.id.openBracket) {
            // An opening bracket goes to the expression field, so it is joined with the next
            // operand when an operator or equal is pressed. A closing bracket follows the typed
            // operand in the input, so "(2+" and "3)" give "(2+3)".
            expressionView.setText(expressionView.getText() + "(");
        } else if (id == R.id.closeBracket) {
            inputView.setText(inputView.getText() + ")");
        }
    }


    /**
     * Builds the expression as the expression field's text followed by the input. For example,
     * "5+" and "3" give "5+3", and the input then shows 8.
     */
    public final void evaluateExpression() {
        // With an empty input, the stored expression from the previous evaluation or clear is used
        // unchanged.
        if (inputView.length() != 0) {
            currentInput = inputView.getText().toString();
            expression = expressionView.getText().toString() + currentInput;
        }

        expressionView.setText("");
        // An empty expression is evaluated as "0.0", so pressing equal right after clear shows 0.
        if (expression.length() == 0) expression = "0.0";
        new CalculatorEngine();
        try {
            ExpressionEvaluator evaluator = new ExpressionEvaluator();
            result = evaluator.evaluate(expression);
            // No grouping and at most ten fractional digits: 3.0 shows as "3", and one third shows
            // as "0.3333333333".
            DecimalFormat df = new DecimalFormat("0.##########");
            inputView.setText(df.format(result));
        } catch (Exception e) {
            inputView.setText("错误");
            expressionView.setText("");
            expression = "";
        }
        decimalEntered = inputView.getText().toString().contains(".") ? 1 : 0;
    }

    /**
     * Moves the typed number plus the operator into the expression field and empties the input for
     * the next operand.
     */
    public final void appendOperator(String operator) {
        if (inputView.length() != 0) {
            String input = inputView.getText().toString();
            expressionView.setText(expressionView.getText() + input + operator);
            inputView.setText("");
            decimalEntered = 0;
        } else {
            String existingExpression = expressionView.getText().toString();
            if (existingExpression.length() > 0) {
                // With no new number typed, the last character is taken to be an operator and is
                // swapped out, so "5+" followed by '*' gives "5*". An empty expression field is
                // left unchanged.
                existingExpression = existingExpression.substring(0, existingExpression.length() - 1) + operator;
                expressionView.setText(existingExpression);
            }
        }
    }
}
