/*
 * Function0 that returns the fragment captured at construction, so the fragment can be passed
 * where a fragment producer is needed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * FragmentProvider9 - Provides the owning fragment.
 */
public final class FragmentProvider9 extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;
    public FragmentProvider9(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }


}
