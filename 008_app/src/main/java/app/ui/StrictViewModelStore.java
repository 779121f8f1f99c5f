/*
 * Returns the view model store of the host's current lifecycle owner, which must be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class StrictViewModelStore extends Lambda implements Function0<ViewModelStore> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        // A null owner or one of another type throws IllegalStateException here, before the cast.
        if (!(this.$host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.$host.getCurrentLifeCycleOwner()).getViewModelStore();
    }

    public StrictViewModelStore(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
