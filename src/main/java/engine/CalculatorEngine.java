/*
 * The standard calculator creates one before each evaluation; the work is ExpressionEvaluator's.
 */
package engine;

public class CalculatorEngine {
}
