/*
 * Returns the default ViewModelProvider.Factory of the AssemHost passed to the constructor. The
 * host is asked anew each time, with no caching in this class.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySource implements Function0<ViewModelProvider.Factory> {
    public final AssemHost owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultFactory = owner.getDefaultViewModelProviderFactory();
        return defaultFactory;
    }

    public ViewModelFactorySource(AssemHost assemHost) {
        this.owner = assemHost;
    }
}
