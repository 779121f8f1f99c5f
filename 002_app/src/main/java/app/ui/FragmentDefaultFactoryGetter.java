/*
 * Supplies a fragment's default ViewModelProvider.Factory on demand. The fragment is captured at
 * construction and asked again on each invoke, so nothing is cached here.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentDefaultFactoryGetter implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentDefaultFactoryGetter(Fragment fragment) {
        this.fragment = fragment;
    }

    public ViewModelProvider.Factory invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
