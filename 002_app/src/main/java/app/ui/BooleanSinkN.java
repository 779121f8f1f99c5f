/*
 * Callback that unboxes its argument as a Boolean, discards it and returns Unit; non-Boolean input
 * throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSinkN extends FunctionBase implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanSinkN() {
        super(1);
    }

}
