/*
 * Contract for testing a context's value against an expected value.
 */
package app.ui;

public interface ConditionMatcher {
    boolean match(ConditionContext conditionContext, ExpectedValue expectedValue);
}
