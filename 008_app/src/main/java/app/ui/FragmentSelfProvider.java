/*
 * Returns the same captured fragment on every invoke; nothing is created or looked up, and the
 * fragment stays referenced while this object lives.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class FragmentSelfProvider extends _02pH implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentSelfProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Fragment invoke() {
        return this.fragment;
    }
}
