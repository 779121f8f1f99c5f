/*
 * Returns the default ViewModel provider factory of a fragment captured at construction, typed as
 * HasDefaultViewModelProviderFactory, querying it anew every time invoke() is called.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider122 implements Function0 {
    public final HasDefaultViewModelProviderFactory fragment;

    public FragmentFactoryProvider122(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
