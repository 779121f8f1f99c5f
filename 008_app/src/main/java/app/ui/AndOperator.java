/*
 * Logical AND operator for an expression evaluator, registered under the spellings && and and in a
 * shared lookup map that is filled when the class loads. Evaluation reads both operand values and
 * treats a missing one as false. Any non-Boolean value is rejected with the base class's type
 * error.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndOperator
extends BinaryOperator {
    public final String operator;
    public static final Map<String, AndOperator> OPERATORS = new ConcurrentHashMap<>(2);

    public AndOperator( String operator2) {
        operator = operator2;
    }

    @Override
    public final int getPriority() {
        // Priority 3 is one above the 2 that OrOperator returns.
        return 3;
    }

    @Override
    public final String getOperator() {
        return operator;
    }

    // null operands count as false
    @Override
    public final Object evaluate(StackValue a, StackValue b, ExecFrame frame, ExecSource source) {
        Object left = a.get();
        Object right = b.get();
        if (left == null) {
            left = Boolean.FALSE;
        }

        if (right == null) {
            right = Boolean.FALSE;
        }

        // This check runs after the null substitution, so only non-null, non-Boolean values reach
        // the type error.
        if (!(left instanceof Boolean) || !(right instanceof Boolean)) {
            throw typeError(a, b, source);
        }

        // Both operands are already evaluated, so nothing short-circuits here: false and 7 still
        // fails the type check.
        return (Boolean)left && (Boolean)right;
    }

    static {
        AndOperator operator = new AndOperator("&&");
        OPERATORS.put("&&", operator);
        operator = new AndOperator("and");
        OPERATORS.put("and", operator);
    }
}
