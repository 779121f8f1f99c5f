/*
 * Lazily supplies the stored fragment's default ViewModel provider factory, asking the fragment
 * again every time invoke() runs.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider2 implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
