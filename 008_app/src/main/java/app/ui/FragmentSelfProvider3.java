/*
 * Supplier that always returns the fragment it was built with, so APIs that take a producer can
 * receive the fragment itself.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSelfProvider3 extends LambdaBase implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentSelfProvider3(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
