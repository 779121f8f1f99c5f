/*
 * Supplies the default ViewModelProvider.Factory of the Fragment passed in, fetched on each
 * invoke. The field is typed as HasDefaultViewModelProviderFactory, which AndroidX Fragment
 * implements.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactorySupplier implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory fragment;

    public FragmentViewModelFactorySupplier(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
