/*
 * Adapts an AvatarUiAction to Runnable so it can be scheduled as a plain task.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0<Unit> action in try/catch(Throwable) with
 * ExceptionFilter.shouldSwallow() and trace markers.
 */
public final class RunOnUiThreadTask implements Runnable {

    /**
     * The constructor assigns an AvatarUiAction here, so that type must implement Function0<Unit>;
     * invoke's result is discarded.
     */
    public final Function0<Unit> action;

    public RunOnUiThreadTask(AvatarUiAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AvatarThreadExtKt@8be9.logicRunOnUiThread$1");
        try {
            action.invoke();
        } catch (Throwable t) {
            // Rethrown throwables skip TraceLogger.end.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("AvatarThreadExtKt@8be9.logicRunOnUiThread$1");
    }
}
