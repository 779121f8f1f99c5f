/*
 * Creates a new GifsEventHelper on every call from the GifsFragment's activity and its view
 * lifecycle.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import kotlin.jvm.functions.Function0;

public final class GifsEventHelperProvider extends LambdaBase implements Function0<GifsEventHelper> {
    public final GifsFragment fragment;

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment is detached, and getViewLifecycleOwner throws
        // when no view exists, so invoke only while the view is alive.
        return new GifsEventHelper(this.fragment.requireActivity(), this.fragment.getViewLifecycleOwner().getLifecycle());
    }

    public GifsEventHelperProvider(GifsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
