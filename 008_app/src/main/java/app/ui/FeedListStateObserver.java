/*
 * When the load status changes, hides the feed list's status view and then runs
 * FeedListStateUpdater on the view model's current state.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedListStateObserver extends Lambda<Unit> implements Function1<LoadStatus2, Unit> {
    public final NowArchiveFeedListAssem assem;

    public FeedListStateObserver(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(1);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public Unit invoke(LoadStatus2 loadStatus) {
        // 8 is View.GONE. FeedListErrorHandler and FeedListRetryAction make the view visible
        // again.
        ViewUtils.setVisibility(this.assem.getStatusView(), 8);
        NowArchiveFeedListAssem nowArchiveFeedListAssem = this.assem;
        nowArchiveFeedListAssem.withState(nowArchiveFeedListAssem.getViewModel(), new FeedListStateUpdater(this.assem));
        return Unit.INSTANCE;
    }
}
