/*
 * Returns the fragment captured at construction on every call, so code that expects a function can
 * get that fragment directly.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSelfProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentSelfProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
