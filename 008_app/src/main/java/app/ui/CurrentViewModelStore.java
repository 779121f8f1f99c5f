/*
 * Returns the view model store of the host's current lifecycle owner, passed through
 * requireFragment, so view models requested this way are kept in that fragment's store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class CurrentViewModelStore extends Lambda implements Function0<ViewModelStore> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        return HostResolver.requireFragment(this.$host.getCurrentLifeCycleOwner()).getViewModelStore();
    }

    public CurrentViewModelStore(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
