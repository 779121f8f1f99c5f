/*
 * Singleton "&=" operator with priority 0. Evaluation checks that the left frame is assignable,
 * computes the result from both frames, writes it back through the left side and returns it.
 */
package app.ui;

public final class BitAndAssignOperator extends BinaryOperator {
    public static final BitAndAssignOperator INSTANCE = new BitAndAssignOperator();

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final String getOperator() {
        return "&=";
    }

    @Override
    public final Object evaluate(ExecFrame execFrame, ExecFrame execFrame2, ProcessOptions processOptions, ExecSource execSource) {
        BinaryOperator.requireAssignable(execFrame, execSource);
        Assignable assignable = (Assignable) execFrame;
        // The same value is both assigned and returned, so an enclosing expression sees the stored
        // result.
        Object result = compute(execFrame, execFrame2, execSource);
        assignable.assign(result, execSource);
        return result;
    }
}
