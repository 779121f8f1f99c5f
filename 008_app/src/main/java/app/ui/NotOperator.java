/*
 * Logical negation with the symbol !, shared through one INSTANCE. A missing operand reads as
 * false and so yields true. Any other non-Boolean raises the base class's type error.
 */
package app.ui;

public final class NotOperator
extends UnaryOperator {
    public static final NotOperator INSTANCE = new NotOperator();

    @Override
    public final String getOperator() {
        return "!";
    }

    // a null operand counts as false
    @Override
    public final Object evaluate(StackValue a, ExecSource source) {
        Object value = a.get();
        if (value == null) {
            value = Boolean.FALSE;
        }

        if (!(value instanceof Boolean)) {
            throw typeError(a, source);
        }

        return !(Boolean) value;
    }
}
