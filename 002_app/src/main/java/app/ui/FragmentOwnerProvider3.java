/*
 * Function0 returning the captured fragment's default ViewModel provider factory; each call
 * queries the fragment afresh, keeping no result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider3 implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider3(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
