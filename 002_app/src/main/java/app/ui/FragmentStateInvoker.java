/*
 * A zero-argument function that, on each invoke, builds a FeedVmFactoryD from the stored fragment
 * and forceCreate flag and returns the result of that factory's invoke.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentStateInvoker extends Lambda implements Function0 {
    public final boolean forceCreate;

    public final Fragment fragment;
    @Override
    public final Object invoke() {
        return new FeedVmFactoryD(this.fragment, forceCreate).invoke();
    }

    public FragmentStateInvoker(Fragment fragment, boolean forceCreate) {
        super(0);
        this.fragment = fragment;
        this.forceCreate = forceCreate;
    }
}
