/*
 * On a failed feed list load, makes the assem's status view visible and gives it the assem's error
 * status model; the Throwable is not inspected.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedListErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final NowArchiveFeedListAssem assem;

    public FeedListErrorHandler(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(1);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // 0 is View.VISIBLE. FeedListStateObserver may have hidden the view with GONE.
        ViewUtils.setVisibility(this.assem.getStatusView(), 0);
        this.assem.getStatusView().setStatus((StatusModel) this.assem.errorStatus.getValue());
        return Unit.INSTANCE;
    }
}
