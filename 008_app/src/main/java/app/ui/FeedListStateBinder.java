/*
 * When the load status changes, runs FeedSelectionPublisher with the feed view model's current
 * state so the mute state is updated from the list items. Unlike FeedListStateObserver, it does
 * not change the status view's visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedListStateBinder extends Lambda<Unit> implements Function1<LoadStatus2, Unit> {
    public final NowArchiveFeedListAssem assem;

    public FeedListStateBinder(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(1);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public final Unit invoke(LoadStatus2 loadStatus) {
        NowArchiveFeedListAssem nowArchiveFeedListAssem = this.assem;
        // The LoadStatus2 argument is not read; only the view model's current state reaches the
        // callback.
        nowArchiveFeedListAssem.withState(nowArchiveFeedListAssem.getViewModel(), new FeedSelectionPublisher(this.assem));
        return Unit.INSTANCE;
    }
}
