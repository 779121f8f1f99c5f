/*
 * Passes each received value to the stored onError function inside trace markers; because of the
 * raw Function1 cast, the value is not type-checked here.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorForwardConsumer<T> implements ValueConsumer {
    public final Function1<Throwable, Unit> onError;

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveHostBridge@fdde.queryRelationSearchList$2");
        ((Function1) this.onError).invoke(t);
        TraceLogger.end("LiveHostBridge@fdde.queryRelationSearchList$2");
    }

    public ErrorForwardConsumer(Function1<? super Throwable, Unit> onError) {
        super();
        this.onError = (Function1<Throwable, Unit>) onError;
    }
}
