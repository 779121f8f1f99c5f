/*
 * Reports a failed request by passing a new RequestException, with message "request failed", to
 * the wrapped callback.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestFailedCallback extends _02pH implements Function0<Unit> {
    public final Function1<Exception, Unit> callback;

    public RequestFailedCallback(Function1<? super Exception, Unit> callback) {
        super(0);
        this.callback = (Function1<Exception, Unit>) callback;
    }

    @Override
    public final Object invoke() {
        Function1<Exception, Unit> function1 = this.callback;
        // A null callback makes invoke do nothing; otherwise a fresh exception is built on every
        // call.
        if (function1 != null) {
            function1.invoke(new RequestException("request failed"));
        }
        return Unit.INSTANCE;
    }
}
