/*
 * Returns the Fragment captured at construction on every invoke, with no lookup or copy, wherever
 * a Function0 producing a Fragment is expected.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class FragmentProvider6 extends kotlin.jvm.internal.Lambda implements Function0<Fragment> {
    public final /* synthetic */ Fragment $owner;

    public FragmentProvider6(Fragment fragment) {
        super(0);
        this.$owner = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Fragment invoke() {
        return this.$owner;
    }
}
