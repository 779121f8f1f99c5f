/*
 * Returns the fragment supplied at construction on every call, so the fragment can serve where a
 * Fragment producer is needed.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class SelfFragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public SelfFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
