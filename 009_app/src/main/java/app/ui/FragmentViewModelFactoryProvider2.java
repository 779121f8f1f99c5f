/*
 * Defers looking up a fragment's default ViewModel factory until invoke runs, so the factory is
 * read from the fragment at call time and not at construction.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider2 implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Each call asks the fragment again and does not cache the result.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
