/*
 * Not-equal binary operator that negates isEqual and is looked up by spelling in a shared map. The
 * static block registers two instances, one for "!=" and one for "<>". Each returns its own
 * spelling from getOperator but evaluates the same way, at priority 7.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NotEqualOperator extends BinaryOperator {
    /**
     * After static initialization, OPERATORS.get("<>") yields the instance whose getOperator
     * returns "<>".
     */
    public static final Map<String, NotEqualOperator> OPERATORS = new ConcurrentHashMap<>(2);
    public final String symbol;

    public NotEqualOperator(String str) {
        this.symbol = str;
    }

    @Override
    public final String getOperator() {
        return this.symbol;
    }

    @Override
    public final Object evaluate(StackValue leftEval, StackValue rightEval, ExecFrame frame, ExecSource source) {
        return Boolean.valueOf(!isEqual(leftEval, rightEval, source));
    }

    @Override
    public final int getPriority() {
        return 7;
    }

    // Both spellings of "not equal" share the same operator behaviour
    static {
        NotEqualOperator notEqualOperator = new NotEqualOperator("!=");
        OPERATORS.put("!=", notEqualOperator);
        NotEqualOperator notEqualOperator2 = new NotEqualOperator("<>");
        OPERATORS.put("<>", notEqualOperator2);
    }
}
