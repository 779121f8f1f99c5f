/*
 * Lazily supplies the stored owner's default ViewModel provider factory, asking the owner again on
 * each invoke instead of keeping the first result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentLookup implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public FragmentLookup(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
