/*
 * Returns the wrapped owner's default ViewModel provider factory whenever invoked; no result is
 * cached, so each call reaches the owner again.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentLookupAlt implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public FragmentLookupAlt(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
