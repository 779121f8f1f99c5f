/*
 * Produces the fragment's LocalIconListState by calling createState on it each time it is invoked.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.local.LocalIconListFragment;

import kotlin.jvm.functions.Function0;

public final class LocalIconListStateGetter extends Lambda implements Function0<LocalIconListState> {
    public final LocalIconListFragment $tmp0_rcvr;

    @Override
    public final LocalIconListState invoke() {
        // Delegates entirely to createState, so any caching or reuse of state depends on that
        // method.
        return this.$tmp0_rcvr.createState();
    }

    public LocalIconListStateGetter(LocalIconListFragment localIconListFragment) {
        super(0);
        this.$tmp0_rcvr = localIconListFragment;
    }
}
