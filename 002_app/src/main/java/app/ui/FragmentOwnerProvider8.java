/*
 * Lazily returns the held fragment's default ViewModel provider factory; each invoke asks the
 * fragment again, so no result is stored.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider8 implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider8(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
