/*
 * Runnable that adds a stored observer to a stored owner's lifecycle when run, skipping silently
 * if the owner or its lifecycle is null, with trace markers around the work.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AddObserverOnMainThreadPostTask implements Runnable {
    /**
     * Nullable; a null owner makes run do nothing apart from tracing.
     */
    public final LifecycleOwner nullableOwner;
    public final LifecycleObserver observer;

    public AddObserverOnMainThreadPostTask(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver) {
        this.nullableOwner = lifecycleOwner;
        this.observer = lifecycleObserver;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LifecycleExtensionsKt@38c0.addLifecycleObserverOnMainThreadPost$1");
        try {
            LifecycleOwner owner = this.nullableOwner;
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(this.observer);
                }
            }
        } catch (Throwable th) {
            // Only failures the filter accepts as ignorable are swallowed
            if (!ExceptionFilter.isIgnorable(th)) {
                // A rethrown failure leaves this trace section without its end marker.
                throw th;
            }
        }
        // Reached after success, after a null owner or lifecycle, or after a swallowed failure.
        TraceLogger.end("LifecycleExtensionsKt@38c0.addLifecycleObserverOnMainThreadPost$1");
    }
}
