/*
 * Wraps an exception callback as a Function1 that forwards each exception to the handler and
 * always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionCallbackAdapter extends LambdaBase implements Function1<Exception, Unit> {
    public final Function1<Exception, Unit> handler;

    public ExceptionCallbackAdapter(Function1<? super Exception, Unit> function1) {
        super(1);
        // The cast narrows the wildcard type so the handler can be stored as Function1<Exception,
        // Unit>.
        this.handler = (Function1<Exception, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Function1) this.handler).invoke(obj);
        return Unit.INSTANCE;
    }
}
