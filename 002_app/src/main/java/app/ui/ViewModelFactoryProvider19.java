/*
 * Deferred supplier that, on each invoke, asks the held activity for its default ViewModelProvider
 * factory, stored as a HasDefaultViewModelProviderFactory owner.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider19 implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider19(HostActivity hostActivity) {
        this.owner = hostActivity;
    }
}
