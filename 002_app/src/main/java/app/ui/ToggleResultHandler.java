/*
 * Function1 that, when invoked with a Boolean, reports a true result to the ActionDispatcher3
 * through the stored callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleResultHandler extends LambdaBase implements Function1 {
    public final ActionDispatcher3 dispatcher;
    public final Function1<ActionResult3, Unit> resultCallback;

    public ToggleResultHandler(
            ActionDispatcher3 dispatcher,
            Function1<? super ActionResult3, Unit> resultCallback) {
        super(1);
        this.dispatcher = dispatcher;
        this.resultCallback = (Function1<ActionResult3, Unit>) resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The argument is only unboxed, so null throws, and the reported value is true either way.
        dispatcher.setResult(resultCallback, true);
        return Unit.INSTANCE;
    }
}
