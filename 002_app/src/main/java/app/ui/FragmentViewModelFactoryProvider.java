/*
 * Lazily yields the default ViewModelProvider.Factory of the fragment given at construction. The
 * fragment is queried on every invoke rather than once up front.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        this.fragment = fragment;
    }



    public ViewModelProvider.Factory invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
