/*
 * Wraps a no-argument action as a Callable that runs it under a trace tag and returns Unit.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExtendsMainCallable<V> implements Callable {
    public final Function0<Unit> action;

    public ExtendsMainCallable(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ExtendsKt@5a50.postMain$1");
        // Any throwable from the action is logged as a warning under the "Extends" tag and
        // swallowed, so call still reaches the trace end and returns Unit.
        try {
            this.action.invoke();
        } catch (Throwable throwable) {
            Logger17.logWarn("Extends", "mainCall error", throwable);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExtendsKt@5a50.postMain$1");
        return unit;
    }
}
