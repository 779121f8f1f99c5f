/*
 * Forwards each plugin event to the wrapped callback, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallbackAdapter3 extends Lambda implements Function1<PluginEvent, Unit> {
    public final Function1<PluginEvent, Unit> callback;

    @Override
    public final Object invoke(Object event) {
        ((Function1) callback).invoke(event);
        return Unit.INSTANCE;
    }

    public CallbackAdapter3(Function1<? super PluginEvent, Unit> function) {
        super(1);
        // The cast drops the wildcard so invoke can pass the untyped argument straight through; no
        // type check happens in this class.
        callback = (Function1<PluginEvent, Unit>) function;
    }
}
