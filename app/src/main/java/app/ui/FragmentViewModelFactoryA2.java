/*
 * Supplies the fragment's default ViewModelProvider.Factory, read from the fragment only when
 * invoke is called, not when this object is built.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryA2 implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentViewModelFactoryA2(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call queries the fragment afresh; no result is kept between calls.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
