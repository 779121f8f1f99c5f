/*
 * Returns the default ViewModel provider factory of the fragment passed in, fetched on each invoke
 * rather than remembered from the first call.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider6 implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider6(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
