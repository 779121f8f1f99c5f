/*
 * Gives the stored fragment's default ViewModel provider factory on demand; every invoke reaches
 * the fragment again, storing nothing in between.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider5 implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider5(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
