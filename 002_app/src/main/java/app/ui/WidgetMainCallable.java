/*
 * Wraps a no-argument action as a Callable that runs it under a trace tag and returns Unit.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetMainCallable<V> implements Callable {
    public final Function0<Unit> action;

    public WidgetMainCallable(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("WidgetThreadExtKt@4825.postMain$1");
        // Any throwable from the action is logged as an error under the "Extends" tag and
        // swallowed, so the trace end still runs and Unit is returned.
        try {
            this.action.invoke();
        } catch (Throwable throwable) {
            String mainCall = "mainCall error";
            int warnlevel = LogConfig.level;
            Logger4.logError("Extends", mainCall, throwable);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("WidgetThreadExtKt@4825.postMain$1");
        return unit;
    }
}
