/*
 * Observer that ignores each emitted value and calls refreshContent on its owner whenever the
 * observed data changes.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class RefreshObserver5<T> implements Observer {
    public final RefreshOwner owner;

    public RefreshObserver5(RefreshOwner owner) { this.owner = owner; }

    @Override
    public final void onChanged(Object unused) {
        owner.refreshContent();
    }
}
