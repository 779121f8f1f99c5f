/*
 * Lazily yields the stored fragment's default ViewModel provider factory; the fragment is kept
 * only through its factory-owner interface, and each invoke asks it again.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider13 implements Function0 {
    public final HasDefaultViewModelProviderFactory fragment;

    public FragmentFactoryProvider13(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
