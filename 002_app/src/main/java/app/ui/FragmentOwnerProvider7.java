/*
 * Function0 over a fragment that yields its default ViewModel provider factory, re-queried on
 * every invocation and never cached here.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider7 implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider7(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
