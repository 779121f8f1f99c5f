/*
 * Defers reading the fragment's default ViewModelProvider.Factory until invoked, so the factory is
 * fetched from the fragment at call time.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryGetter2 implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }

    public FragmentViewModelFactoryGetter2(Fragment fragment) {
        this.fragment = fragment;
    }
}
