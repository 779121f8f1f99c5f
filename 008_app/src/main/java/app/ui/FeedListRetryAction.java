/*
 * Makes the feed list's status view visible and switches it to loading, without starting any
 * reload itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedListRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final NowArchiveFeedListAssem assem;

    public FeedListRetryAction(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(0);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public Unit invoke() {
        // The view is made visible (0) first, because FeedListStateObserver may have left it GONE.
        ViewUtils.setVisibility(this.assem.getStatusView(), 0);
        this.assem.getStatusView().showLoading();
        return Unit.INSTANCE;
    }
}
