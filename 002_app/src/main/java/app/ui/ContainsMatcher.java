/*
 * Passes the two strings to the v.LJIJI helper with false and returns its answer, but only when
 * the expected JSON value is typed Str and the context's value is a String.
 */
package app.ui;

import kotlin.text.v;

public final class ContainsMatcher implements ConditionMatcher {
    @Override // app.ui.ConditionMatcher
    public final boolean match(ConditionContext context, ExpectedValue expected) {
        if (expected.jsonValue.type == ValueType3.Str && context.value().value instanceof String) {
            Object actual = context.value().value;
            if (actual instanceof String) {
                Object wanted = expected.jsonValue.value;
                if (wanted instanceof String) {
                    return v.LJIJI((String) actual, (String) wanted, false);
                }
            }
        }
        // Reached for every other type pairing, such as an Int expected value or a non-String
        // context value.
        return false;
    }
}
