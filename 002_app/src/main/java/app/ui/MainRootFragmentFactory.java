/*
 * Zero-argument function that returns a new MainRootPageAdapter on each invoke, wrapping the
 * stored base cast to MainRootFragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.MainRootFragment;
import com.ss.android.ugc.aweme.main.MainRootFragmentBase;

import kotlin.jvm.functions.Function0;

public final class MainRootFragmentFactory extends Lambda implements Function0 {
    @Override
    final public Object invoke() {
        // The cast fails at invoke time, not at construction, if base is some other
        // MainRootFragmentBase.
        return new MainRootPageAdapter((MainRootFragment) base);
    }

    public final MainRootFragmentBase base;

    public MainRootFragmentFactory(MainRootFragmentBase base) {
        super(0);
        this.base = base;
    }
}
