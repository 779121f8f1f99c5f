/*
 * A Lifecycle that only stores and removes observers in a concurrent queue and always reports
 * CREATED. No method changes the state or notifies the queued observers.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ObserverQueueLifecycle extends Lifecycle {
    public final ConcurrentLinkedQueue<LifecycleObserver> observers = new ConcurrentLinkedQueue<>();

    @Override // androidx.lifecycle.Lifecycle
    public final void addObserver(LifecycleObserver lifecycleObserver) {
        // Duplicates are kept: adding the same observer twice queues it twice, and one
        // removeObserver call drops only one occurrence.
        this.observers.offer(lifecycleObserver);
    }

    @Override // androidx.lifecycle.Lifecycle
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.CREATED;
    }

    @Override // androidx.lifecycle.Lifecycle
    public final void removeObserver(LifecycleObserver lifecycleObserver) {
        this.observers.remove(lifecycleObserver);
    }
}
