/*
 * Callback that takes a Boolean and ignores it; unboxing the argument makes a null input throw
 * NullPointerException.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanCallback extends _02pH implements Function1<Boolean, Unit> {

    public NoOpBooleanCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        bool.booleanValue();
        return Unit.INSTANCE;
    }
}
