/*
 * Returns the default view model factory of the host's current lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider26 extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        // An owner that is null or not an AssemHost throws IllegalStateException here, so the cast
        // below is reached only for an AssemHost.
        if (!(this.$host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.$host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider26(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
