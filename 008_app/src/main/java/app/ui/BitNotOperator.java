/*
 * Unary "~" operator. A numeric operand is inverted by the NumberOps instance chosen for its
 * concrete type, and anything else, including null, raises invalidOperand.
 */
package app.ui;

public final class BitNotOperator extends UnaryOperator {

    public static final BitNotOperator INSTANCE = new BitNotOperator();

    @Override
    public Object apply(StackValue value, ExecSource source) {
        Object v = value.get();
        if (v instanceof Number) {
            return NumberOps.forNumber((Number) v).bitNot((Number) v);
        }
        throw invalidOperand(value, source);
    }

    @Override
    public String getOperator() {
        return "~";
    }
}
