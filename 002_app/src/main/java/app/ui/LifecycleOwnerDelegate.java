/*
 * Exposes a wrapped LifecycleOwner's lifecycle as a LifecycleHost, reading it from the owner on
 * every call, and carries a mutable AwemeListHolder.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerDelegate implements LifecycleHost {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public AwemeListHolder awemeListHolder;
    public final LifecycleOwner owner;

    @Override
    public final Lifecycle getLifecycle() {
        LifecycleOwner lifecycleOwner = this.owner;
        return lifecycleOwner.getLifecycle();
    }

    public LifecycleOwnerDelegate(LifecycleOwner owner) {
        this.owner = owner;
    }
}
