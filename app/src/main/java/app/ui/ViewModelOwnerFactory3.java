/*
 * Hands out the held AssemHost's default ViewModelProvider.Factory, looked up anew on each invoke.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerFactory3 implements Function0<ViewModelProvider.Factory> {
    public final AssemHost owner;

    public ViewModelOwnerFactory3(AssemHost assemHost) {
        this.owner = assemHost;
    }

    /**
     * Nothing is cached, so callers get whatever the host returns at call time; a null host throws
     * NullPointerException here.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
