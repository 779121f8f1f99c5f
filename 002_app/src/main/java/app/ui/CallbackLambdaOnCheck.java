/*
 * Callback that calls the listener with null when the visibility event reports visible; other
 * events are dropped, and Unit is returned either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackLambdaOnCheck implements Function1<VisibilityEvent3, Unit> {
    public final MessageListener callback;

    public CallbackLambdaOnCheck(MessageListener messageListener) {
        this.callback = messageListener;
    }

    @Override
    public final Unit invoke(VisibilityEvent3 visibilityEvent) {
        MessageListener messageListener = this.callback;
        if (visibilityEvent.isVisible()) {
            messageListener.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
