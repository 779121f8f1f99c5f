/*
 * Supplier that returns its captured fragment unchanged on every call; it behaves the same as
 * FragmentProvider7.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier3 extends LambdaBase implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentSupplier3(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
