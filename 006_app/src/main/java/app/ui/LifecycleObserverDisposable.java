/*
 * Disposable that removes one observer from an owner's lifecycle, so a lifecycle subscription can
 * be cancelled through the common Disposable interface.
 */
package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements Disposable {
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    @Override
    public final void dispose() {
        // The lifecycle is looked up from the owner at dispose time.
        this.owner.getLifecycle().removeObserver(this.observer);
    }

    public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }
}
