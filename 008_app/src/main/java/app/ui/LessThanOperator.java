/*
 * Singleton "<" operator. Only a strictly negative result from compare is true, so -1 gives true
 * and 0 gives false. Its priority is 8, like the other ordering operators.
 */
package app.ui;

public final class LessThanOperator extends BinaryOperator {

    public static final LessThanOperator INSTANCE = new LessThanOperator();

    @Override
    public final String getOperator() {
        return "<";
    }

    @Override
    public final int getPriority() {
        return 8;
    }

    @Override
    public final Object evaluate(StackValue leftEval, StackValue rightEval, ExecFrame frame, ExecSource source) {
        return Boolean.valueOf(compare(leftEval, rightEval, source) < 0);
    }
}
