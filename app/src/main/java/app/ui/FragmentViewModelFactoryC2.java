/*
 * Supplies the fragment's default ViewModelProvider.Factory, fetched from the fragment when invoke
 * is called, not when this object is created.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryC2 implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentViewModelFactoryC2(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No value is stored between calls; each one queries the fragment anew.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
