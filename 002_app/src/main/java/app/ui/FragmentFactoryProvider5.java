/*
 * Function0 that asks the captured fragment for its default ViewModel provider factory each time
 * it is invoked, so the lookup waits until it is needed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider5 implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryProvider5(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
