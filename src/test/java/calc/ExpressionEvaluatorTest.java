/*
 * Unit tests of ExpressionEvaluator.evaluate on plain strings, with no Android runtime. They fix
 * operator precedence, right-associative powers, unary minus, trigonometry in degrees, base-10 and
 * natural logarithms, constants, and which exception type each kind of bad input raises.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import evaluator.ExpressionEvaluator;

import org.junit.Test;

/** The rules the standard and scientific calculators evaluate by. */
public class ExpressionEvaluatorTest {
    private final ExpressionEvaluator evaluator = new ExpressionEvaluator();

    @Test
    public void precedenceBracketsSignsAndPowers() {
        assertEquals(14, evaluator.evaluate("2+3*4"), 1e-9);
        assertEquals(20, evaluator.evaluate("(2+3)*4"), 1e-9);
        assertEquals(-1, evaluator.evaluate("-(2-1)"), 1e-9);
        // Powers group from the right: 2^(3^2) = 2^9 = 512, where grouping from the left would
        // give 64.
        assertEquals(512, evaluator.evaluate("2^3^2"), 1e-9);
        // A minus straight after ^ is the exponent's sign: 2^-2 = 0.25.
        assertEquals(0.25, evaluator.evaluate("2^-2"), 1e-9);
        assertEquals(2.5, evaluator.evaluate("10/4"), 1e-9);
        assertEquals(0, evaluator.evaluate("0.0"), 1e-9);
    }

    @Test
    public void functionsAndConstants() {
        assertEquals(12, evaluator.evaluate("sqrt(144)"), 1e-9);
        // Degrees: sin 90 = 1 and cos 90 = 0, within the tolerance.
        assertEquals(1, evaluator.evaluate("sin(90)+cos(90)"), 1e-9);
        assertEquals(2, evaluator.evaluate("log(100)"), 1e-9);
        assertEquals(1, evaluator.evaluate("ln(e)"), 1e-9);
        assertEquals(Math.PI * 2, evaluator.evaluate("2*π"), 1e-9);
    }

    @Test
    public void badExpressionsThrow() {
        // Malformed input (unclosed bracket, trailing operator, second point, unknown function)
        // throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> evaluator.evaluate("(1+2"));
        assertThrows(IllegalArgumentException.class, () -> evaluator.evaluate("1+"));
        assertThrows(IllegalArgumentException.class, () -> evaluator.evaluate("1.2.3"));
        assertThrows(IllegalArgumentException.class, () -> evaluator.evaluate("foo(1)"));
        // Arithmetic domain errors (division by zero, square root of a negative) throw
        // ArithmeticException instead.
        assertThrows(ArithmeticException.class, () -> evaluator.evaluate("1/0"));
        assertThrows(ArithmeticException.class, () -> evaluator.evaluate("sqrt(-1)"));
    }
}
