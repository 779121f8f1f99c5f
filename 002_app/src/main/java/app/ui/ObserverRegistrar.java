/*
 * Runnable that adds a lifecycle observer to a LifecycleRegistryWrapper when run. The call sits
 * between trace begin and end markers, and throwables the filter marks as ignored are swallowed.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;

public final class ObserverRegistrar implements Runnable {
    public final LifecycleRegistryWrapper wrapper;
    public final LifecycleObserver observer;

    public ObserverRegistrar(LifecycleRegistryWrapper lifecycleRegistryWrapper, LifecycleObserver lifecycleObserver) {
        this.wrapper = lifecycleRegistryWrapper;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MainLifecycleRegistryWrapper@d39c.addObserver$1");
        // A throwable that ExceptionFilter marks as ignored is swallowed and run finishes
        // normally. Any other throwable is rethrown, and in that case the end marker below is not
        // emitted.
        try {
            LifecycleRegistryWrapper.addObserver(this.wrapper, this.observer);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnored(th)) {
                throw th;
            }
        }
        // This label must match the begin call so that the trace section pairs up.
        TraceLogger.end("MainLifecycleRegistryWrapper@d39c.addObserver$1");
    }
}
