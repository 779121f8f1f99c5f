/*
 * The instanceof operator for the expression evaluator. The right operand must be a Class or a
 * TypeHolder wrapping one. The result says whether the left value's runtime class is assignable to
 * that type, and a null left value gives false.
 */
package app.ui;

public final class InstanceOfOperator extends BinaryOperator {
    public static final InstanceOfOperator INSTANCE = new InstanceOfOperator();

    @Override
    public final Object evaluate(StackValue stackValue, StackValue stackValue2, ExecFrame execFrame, ExecSource execSource) {
        Object obj = stackValue.get();
        Object obj2 = stackValue2.get();
        // The right operand is checked before the left, so null instanceof null still throws.
        if (obj2 == null) {
            throw invalidOperands(stackValue, stackValue2, execSource);
        } else if (obj2 instanceof TypeHolder) {
            obj2 = ((TypeHolder) obj2).type;
        } else if (!(obj2 instanceof Class)) {
            throw invalidOperands(stackValue, stackValue2, execSource);
        }
        if (obj == null) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(((Class) obj2).isAssignableFrom(obj.getClass()));
    }

    @Override
    public final String getOperator() {
        return "instanceof";
    }

    @Override
    public final int getPriority() {
        return 8;
    }
}
