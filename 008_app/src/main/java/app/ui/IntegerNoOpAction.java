/*
 * Callback taking an Integer that discards its value. The unboxing still throws
 * NullPointerException for a null argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerNoOpAction extends LambdaBase
implements Function1<Integer, Unit> {
    public IntegerNoOpAction() {
        super(1);
    }

    @Override
    public final Unit invoke(Integer value) {
        value.intValue();
        return Unit.INSTANCE;
    }
}
