package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function1 {
    @Override
    public final Object invoke(Object it) {
        ((ActionHandler) it).handle();
        return Unit.INSTANCE;
    }
}
