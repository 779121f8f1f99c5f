/*
 * Lazily supplies the host's default ViewModelProvider.Factory, querying the AssemHost again on
 * every invoke instead of keeping the first factory returned.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySupplierB2 implements Function0<ViewModelProvider.Factory> {
    public final AssemHost owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactorySupplierB2(AssemHost host) {
        this.owner = host;
    }
}
