/*
 * Presents an ObserverQueueLifecycle as a LifecycleOwner. Every call returns the same lifecycle,
 * so observers added through it all land in that one queue.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerWrapper implements LifecycleOwner {
    public final Lifecycle lifecycle;

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    public LifecycleOwnerWrapper(ObserverQueueLifecycle observerQueueLifecycle) {
        this.lifecycle = observerQueueLifecycle;
    }
}
