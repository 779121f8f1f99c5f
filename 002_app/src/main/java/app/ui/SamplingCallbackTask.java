/*
 * Runnable that, when run, removes the runnable held in runnableRef from PageMemoryMonitor's
 * pending set for its key, then runs the callback if that key is sampled. The runnable is read
 * from runnableRef when the task runs, not when it is built. The map edit happens under
 * PageMemoryMonitor.LOCK, and any Throwable is reported under "sampling_callback".
 */
package app.ui;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._02y2;

/**
 * Removes the posted runnable from the pending callbacks of its key, then runs the
 * callback when the key is sampled.
 */
public final class SamplingCallbackTask implements Runnable {

    public final String key;
    public final Function0<Unit> function;
    public final _02y2<Runnable> runnableRef;

    public SamplingCallbackTask(String key, Function0<Unit> function, _02y2<Runnable> runnableRef) {
        this.key = key;
        this.function = function;
        this.runnableRef = runnableRef;
    }

    public final void runCallback() {
        String key = this.key;
        Function0<Unit> function = this.function;
        _02y2<Runnable> runnableRef = this.runnableRef;
        try {
            synchronized (PageMemoryMonitor.LOCK) {
                LinkedHashMap<String, Set<Runnable>> callbacks = PageMemoryMonitor.pendingCallbacks;
                Set<Runnable> runnables = callbacks.get(key);
                if (runnables != null) {
                    Runnable runnable = (Runnable) runnableRef.element;
                    if (runnable == null) {
                        runnable = (Runnable) null;
                    }
                    runnables.remove(runnable);
                }
                Collection collection = (Collection) callbacks.get(key);
                // Drops the key once its set is missing or empty, so the map keeps no empty
                // entries.
                if (collection == null || collection.isEmpty()) {
                    callbacks.remove(key);
                }
            }
            // The check runs after the lock is released, so function is invoked without holding
            // LOCK.
            if (PageMemoryMonitor.shouldSample(key)) {
                function.invoke();
                return;
            }
        } catch (Throwable e) {
            PageMemoryMonitor.reportError("sampling_callback", e);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("ECPageMemoryMonitor@2827.postSamplingCallback$1");
        try {
            runCallback();
        } catch (Throwable t) {
            // A Throwable that ExceptionFilter does not swallow is rethrown, and endSection is
            // then skipped.
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("ECPageMemoryMonitor@2827.postSamplingCallback$1");
    }
}
