/*
 * Wraps a Fragment as a no-argument Kotlin function that returns the fragment's default ViewModel
 * provider factory on each call.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentVmFactoryGetter implements Function0 {
    public final Fragment fragment;

    public FragmentVmFactoryGetter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
