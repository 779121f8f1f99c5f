/*
 * Logical OR operator registered under the spellings || and or in a shared lookup map filled when
 * the class loads. Both operands are evaluated before the check, and only two Booleans are
 * combined.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OrOperator
        extends BinaryOperator
{

    public static final Map<String, OrOperator> OPERATORS = new ConcurrentHashMap<>(2);
    public final String operator;

    public OrOperator(String operator2) {
        this.operator = operator2;
    }

    @Override
    public final int getPriority() {
        // Priority 2, one below the 3 that AndOperator returns.
        return 2;
    }

    @Override
    public final String getOperator() {
        return this.operator;
    }

    @Override
    public final Object evaluate(StackValue a, StackValue b, ExecFrame frame, ExecSource source) {
        Object left = a.get();
        Object right = b.get();
        // Unlike AndOperator, null is not turned into false here, so a missing operand fails the
        // instanceof test and raises the type error.
        if (left instanceof Boolean && right instanceof Boolean) {
            return  (Boolean)left || (Boolean)right;
        } else {
            throw this.typeError(a, b, source);
        }
    }

    static {
        OrOperator operator = new OrOperator("||");
        OPERATORS.put("||", operator);
        operator = new OrOperator("or");
        OPERATORS.put("or", operator);
    }
}
