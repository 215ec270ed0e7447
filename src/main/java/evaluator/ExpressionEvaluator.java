/*
 * Evaluates a calculator expression: numbers, + - * / ^, parentheses, unary signs, the functions
 * sqrt, sin, cos, tan (degrees), ln and log, and the constants π and e. Anything it cannot read,
 * a division by zero or a result that is not a finite number throws, and the screens show 错误.
 */
package evaluator;

/**
 * Recursive-descent parser over the text field with cursor pos. sum handles + and -, product
 * handles * and /, unary handles signs and ^, and atom reads the rest. Both fields are reset on
 * each evaluate, so one instance can be reused, but not by two threads at once.
 */
public class ExpressionEvaluator {
    private String text;
    private int pos;

    public double evaluate(String expression) {
        // Removes spaces only; a tab or other whitespace stays and makes parsing fail. A null
        // expression throws NullPointerException here.
        text = expression.replace(" ", "");
        pos = 0;
        double value = sum();
        // Leftover text after the top-level sum is an error. For "2)", sum stops at pos 1 and this
        // throws on ')'. An empty string already fails in atom with "Number expected".
        if (pos != text.length()) {
            throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' in " + expression);
        }
        // Catches results like sqrt(-4), which is NaN, or 10^400, which is Infinity.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new ArithmeticException("No finite result for " + expression);
        }
        return value;
    }

    /**
     * Advances pos only on a match; at the end of the text it returns false instead of throwing.
     */
    private boolean eat(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    /**
     * The loop makes + and - left-associative: "8-3-2" is (8-3)-2 = 3.
     */
    private double sum() {
        double value = product();
        while (true) {
            if (eat('+')) {
                value += product();
            } else if (eat('-')) {
                value -= product();
            } else {
                return value;
            }
        }
    }

    private double product() {
        double value = unary();
        while (true) {
            if (eat('*')) {
                value *= unary();
            } else if (eat('/')) {
                // Only an explicit division is checked; 0^-1 gives Infinity through Math.pow,
                // which evaluate then rejects.
                double divisor = unary();
                if (divisor == 0) {
                    throw new ArithmeticException("Division by zero");
                }
                value /= divisor;
            } else {
                return value;
            }
        }
    }

    /**
     * A sign wraps the whole power, so "-2^2" is -(2^2) = -4. The exponent is read by unary too,
     * so ^ is right-associative ("2^3^2" = 2^9 = 512) and may carry a sign ("2^-1" = 0.5).
     */
    private double unary() {
        if (eat('-')) {
            return -unary();
        }
        if (eat('+')) {
            return unary();
        }
        double base = atom();
        return eat('^') ? Math.pow(base, unary()) : base;
    }

    private double atom() {
        // start marks where a name or number begins, so that substring can cut it out once pos has
        // moved on.
        int start = pos;
        if (eat('(')) {
            double value = sum();
            if (!eat(')')) {
                throw new IllegalArgumentException("Missing ) in " + text);
            }
            return value;
        }
        if (eat('π')) {
            return Math.PI;
        }
        // Letters are taken greedily: in "sin30" the name is "sin" and pos stops at '3'.
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
            pos++;
        }
        String name = text.substring(start, pos);
        // A lone "e" is the constant; in "e2" the name is still "e", and the leftover '2' makes
        // evaluate throw.
        if (name.equals("e")) {
            return Math.E;
        }
        if (!name.isEmpty()) {
            // The argument is a single atom, not a whole expression: "sin30+1" is sin(30)+1, about
            // 1.5, and "sqrt-4" throws because atom cannot start at '-'. Use parentheses for
            // anything longer, as in "sqrt(2+2)" = 2.
            double arg = atom();
            switch (name) {
                case "sqrt": return Math.sqrt(arg);
                // The argument is in degrees: sin30 becomes Math.sin(toRadians(30)), about 0.5.
                case "sin": return Math.sin(Math.toRadians(arg));
                case "cos": return Math.cos(Math.toRadians(arg));
                case "tan": return Math.tan(Math.toRadians(arg));
                // ln0 and log0 give -Infinity, and a negative argument gives NaN; evaluate rejects
                // both.
                case "ln": return Math.log(arg);
                case "log": return Math.log10(arg);
                default: throw new IllegalArgumentException("Unknown function " + name);
            }
        }
        // Dots are not counted, so "1.2.3" reaches parseDouble, which throws NumberFormatException
        // (an IllegalArgumentException).
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // Nothing was consumed, for example at ')', at an operator or at the end of the text.
        if (start == pos) {
            throw new IllegalArgumentException("Number expected at " + pos + " in " + text);
        }
        return Double.parseDouble(text.substring(start, pos));
    }
}
