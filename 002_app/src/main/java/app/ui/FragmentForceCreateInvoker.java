/*
 * A zero-argument function that, on each invoke, builds a FeedVmFactoryC from the stored fragment
 * and flag and returns that factory's own invoke result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentForceCreateInvoker extends Lambda implements Function0 {
    public final boolean state;

    public final Fragment fragment;
    @Override
    public final Object invoke() {
        return new FeedVmFactoryC(this.fragment, state).invoke();
    }

    public FragmentForceCreateInvoker(Fragment fragment, boolean state) {
        super(0);
        this.fragment = fragment;
        this.state = state;
    }
}
