/*
 * Kotlin Function1 that takes a Boolean and reports a true result to the ActionController through
 * the stored result callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmResultHandler extends LambdaBase implements Function1 {
    public final ActionController controller;
    public final Function1<ActionResult3, Unit> resultCallback;

    public ConfirmResultHandler(
            ActionController controller,
            Function1<? super ActionResult3, Unit> resultCallback) {
        super(1);
        this.controller = controller;
        this.resultCallback = (Function1<ActionResult3, Unit>) resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The argument is only unboxed, so a null input throws, and the reported value is true
        // either way.
        controller.setResult(resultCallback, true);
        return Unit.INSTANCE;
    }
}
