/*
 * The scientific calculator (科学计算器) the calculator host shows for "科学". Its keys are made from
 * KEYS and each press is handed to onClick: functions open a bracket, x² appends ^2, = evaluates
 * the expression with ExpressionEvaluator and shows the result, or 错误 when it cannot be read.
 */
package scientific;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.whwq.qujuhuihuawu.R;

import java.text.DecimalFormat;

import evaluator.ExpressionEvaluator;

public class ScientificFragment extends Fragment implements delegates.ViewClickDelegate {
    /**
     * Labels longer than one character other than √ and x² (sin to log) reach the default case and
     * get a "(" appended; √, x², ÷, × and − are turned into evaluator syntax first.
     */
    public static final String[] KEYS = {"sin", "cos", "tan", "ln", "log", "√", "x²", "^", "(", ")",
            "7", "8", "9", "÷", "C", "4", "5", "6", "×", "⌫", "1", "2", "3", "−", "π", "0", ".", "e", "+", "="};
    public TextView expressionView;
    public TextView resultView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scientific, container, false);
        expressionView = view.findViewById(R.id.sciExpression);
        resultView = view.findViewById(R.id.sciResult);
        GridLayout keys = view.findViewById(R.id.sciKeys);
        for (String key : KEYS) {
            Button button = new Button(requireContext());
            button.setText(key);
            button.setAllCaps(false);
            button.setOnClickListener(this::onClick);
            // Weight 1 on the column spec with width 0 makes the keys share each row's width
            // equally; the column count comes from the layout.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            keys.addView(button, params);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // The key is known only by its label, so each case string must match its KEYS entry
        // exactly.
        String key = ((Button) view).getText().toString();
        String expression = expressionView.getText().toString();
        switch (key) {
            case "C":
                expression = "";
                resultView.setText("");
                break;
            case "⌫":
                // A trailing function name with its bracket goes in one step, else the last
                // character: "2+sin(" and "2+3" both become "2+", "sqrt(" goes whole, and an empty
                // expression stays empty.
                expression = expression.replaceAll("([a-z]+\\()$|.$", "");
                break;
            case "=":
                try {
                    double result = new ExpressionEvaluator().evaluate(expression);
                    // Up to ten decimals with trailing zeros dropped: 3.0 shows "3", 1/3 shows
                    // "0.3333333333"; the expression is kept for further editing.
                    resultView.setText(new DecimalFormat("0.##########").format(result));
                } catch (Exception e) {
                    // Any exception from evaluating shows 错误 instead of a number.
                    resultView.setText("错误");
                }
                break;
            case "√":
                expression += "sqrt(";
                break;
            case "x²":
                expression += "^2";
                break;
            case "÷":
                expression += "/";
                break;
            case "×":
                expression += "*";
                break;
            case "−":
                expression += "-";
                break;
            default:
                // Single characters such as digits, π and e are appended as they are; "sin"
                // becomes "sin(".
                expression += key.length() > 1 ? key + "(" : key;
        }
        // Every key rewrites the expression view, "=" included, where the text is unchanged.
        expressionView.setText(expression);
    }
}
