/*
 * Keeps a LifecycleOwner, and its load returns null on every call.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public final class OwnerBoundValue extends AsyncWidgetTask<Object> {
    public final LifecycleOwner owner;

    public OwnerBoundValue(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object load() {
        return null;
    }
}
