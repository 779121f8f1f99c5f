/*
 * Function0 that defers to the held fragment for its default ViewModel provider factory, repeating
 * the lookup on each invoke since no result is kept.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider112 implements Function0 {
    public final HasDefaultViewModelProviderFactory fragment;

    public FragmentFactoryProvider112(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
