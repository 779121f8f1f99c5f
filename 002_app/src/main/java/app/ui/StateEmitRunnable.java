/*
 * Runnable that passes one stored value to a callback registry's dispatch when run, so an emit can
 * be posted to run later.
 */
package app.ui;

public final class StateEmitRunnable implements Runnable {
    public final Object value;
    public final CallbackRegistry2 callbackRegistry;

    public StateEmitRunnable(CallbackRegistry2 callbackRegistry, Object obj) {
        this.callbackRegistry = callbackRegistry;
        this.value = obj;
    }

    @Override
    public final void run() {
        TraceLogger.enter("StateData@ed73.emit$1");
        try {
            callbackRegistry.dispatch(value);
        } catch (Throwable th) {
            // Rethrow anything the filter does not swallow
            if (!ThrowableFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        // Reached after a normal dispatch or a swallowed throwable; a rethrown one skips this exit
        // trace.
        TraceLogger.exit("StateData@ed73.emit$1");
    }
}
