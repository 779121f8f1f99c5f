/*
 * Defers to the held fragment for its default ViewModel provider factory whenever invoked,
 * repeating the lookup each call without caching.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider4 implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider4(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
