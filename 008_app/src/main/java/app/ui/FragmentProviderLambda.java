/*
 * Returns the fragment captured at construction on every call, so callers that expect a Function0
 * can obtain it lazily.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProviderLambda extends BaseLambda implements Function0<Fragment> {
    public final Fragment fragment;

    public Fragment invoke() {
        return this.fragment;
    }

    public FragmentProviderLambda(Fragment fragmentVal) {
        super(0);
        this.fragment = fragmentVal;
    }
}
