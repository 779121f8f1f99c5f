/*
 * Reducer that returns a copy of NowFeedState in which only the hierarchy data is replaced by the
 * stored value.
 */
package app.ui;

import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData;

import kotlin.jvm.functions.Function1;

public final class NowFeedMobHierarchyUpdater extends Lambda implements Function1 {
    public final NowFeedMobHierarchyData data;

    @Override
    public final Object invoke(Object obj) {
        // Mask 1 keeps the current first field, so the 0L is ignored and only the second field
        // changes.
        return NowFeedState.copy$default((NowFeedState) obj, 0L, this.data, 1);
    }

    public NowFeedMobHierarchyUpdater(NowFeedMobHierarchyData nowFeedMobHierarchyData) {
        super(1);
        this.data = nowFeedMobHierarchyData;
    }
}
