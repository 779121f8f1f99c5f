/*
 * Supplies a ViewModelProvider.Factory on demand by reading it from the captured AssemHost only
 * when invoked.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryProvider05 implements Function0<ViewModelProvider.Factory> {
    public final AssemHost owner;

    public DefaultViewModelFactoryProvider05(final AssemHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The host is queried afresh on every call; no result is cached here.
        return owner.getDefaultViewModelProviderFactory();
    }

}
