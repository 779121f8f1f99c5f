/*
 * Builds the feed hierarchy data for the archive feed fragment and stores it in the ResultHolder
 * under a fixed key.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedFragment;
import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedHierarchyDataInitializer extends LambdaBase implements Function1<ResultHolder<AddYoursDetailParams>, Unit> {
    public final NowArchiveFeedFragment fragment;

    @Override
    public final Unit invoke(ResultHolder<AddYoursDetailParams> holder) {
        // feedParams is read through getValue twice: once here for enterFrom and again below for
        // enterPosition.
        String enterFrom = ((NowArchiveFeedParams) fragment.feedParams.getValue()).getEnterFrom();
        // A null enterFrom falls back to "now_memories". For example, params with no enterFrom
        // produce data with scene NowFeedScene.INSTANCE and enter-from "now_memories", plus the
        // params' enterPosition.
        holder.value = new NowFeedHierarchyData(
            NowFeedScene.INSTANCE,
            enterFrom != null
                ? enterFrom
                : "now_memories",
            ((NowArchiveFeedParams) fragment.feedParams.getValue()).getEnterPosition(),
            52
        );
        holder.key = "now_feed_hierarchy_data_key";
        return Unit.INSTANCE;
    }

    public FeedHierarchyDataInitializer(NowArchiveFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
