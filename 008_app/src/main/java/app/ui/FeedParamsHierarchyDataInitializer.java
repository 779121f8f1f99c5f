/*
 * Copies the archive feed fragment's params into a new NowArchiveFeedParams and stores it in the
 * ResultHolder under the archive hierarchy key.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedFragment;
import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedParamsHierarchyDataInitializer extends LambdaBase implements Function1<ResultHolder<AddYoursDetailParams>, Unit> {
    public final NowArchiveFeedFragment fragment;

    @Override
    public final Unit invoke(ResultHolder<AddYoursDetailParams> holder) {
        // Only the landing post time, aid and enterFrom are carried over. The fourth argument is
        // null, so whatever the fragment's params hold in that slot is not copied.
        holder.value = new NowArchiveFeedParams(
            ((NowArchiveFeedParams) fragment.feedParams.getValue()).getLandingPostTime(),
            ((NowArchiveFeedParams) fragment.feedParams.getValue()).getAid(),
            ((NowArchiveFeedParams) fragment.feedParams.getValue()).getEnterFrom(),
            null
        );
        // ArchiveFeedAssemblerRegistrar registers this initializer before the feed hierarchy
        // initializer.
        holder.key = "now_archive_hierarchy_data_key";
        return Unit.INSTANCE;
    }

    public FeedParamsHierarchyDataInitializer(NowArchiveFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
