/*
 * Returns the fragment it was built with on every call, so that fragment can go wherever a
 * Fragment producer is expected.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentHolderProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentHolderProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
