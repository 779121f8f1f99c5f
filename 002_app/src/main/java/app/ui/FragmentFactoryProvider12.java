/*
 * Function0 giving the default ViewModel provider factory of the fragment passed in, held through
 * its HasDefaultViewModelProviderFactory interface and queried on every invoke.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider12 implements Function0 {
    public final HasDefaultViewModelProviderFactory fragment;

    public FragmentFactoryProvider12(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
