/*
 * Zero-argument function that returns the PostModeDetailRootFragment captured at construction;
 * every invoke returns that same instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier2 extends LambdaBase implements Function0 {

    public final PostModeDetailRootFragment fragment;

    public FragmentSupplier2(PostModeDetailRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
