/*
 * Callback that reads its argument as a Number's int value, discards it and returns Unit; null
 * throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSinkAction extends FunctionBase implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public IntSinkAction() {
        super(1);
    }
}
