/*
 * Adapts a LifecycleBindAction to Runnable so it can be handed off as a plain task.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a Kotlin Function0<Unit> in a try/catch(Throwable)
 * with ExceptionFilter.shouldSwallow() and trace markers.
 */
public final class BindLifecycleTask implements Runnable {

    /**
     * The constructor assigns a LifecycleBindAction here, so that type must implement
     * Function0<Unit>. The Unit that invoke returns is discarded.
     */
    public final Function0<Unit> action;

    public BindLifecycleTask(LifecycleBindAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LogicAssemExtKt@27df.bindLifecycle$1");
        try {
            action.invoke();
        } catch (Throwable t) {
            // Only swallowed throwables let run reach TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("LogicAssemExtKt@27df.bindLifecycle$1");
    }
}
