/*
 * Supplies a fragment's default ViewModel provider factory on demand; the fragment is held through
 * HasDefaultViewModelProviderFactory and asked afresh on every invocation.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider102 implements Function0 {
    public final HasDefaultViewModelProviderFactory fragment;

    public FragmentFactoryProvider102(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
