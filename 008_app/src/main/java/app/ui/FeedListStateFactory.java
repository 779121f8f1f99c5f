/*
 * Builds a new StatusModel for the feed list whose retry runs FeedListRefreshAction, so a retry
 * shows loading and refreshes the feed list.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedListStateFactory extends Lambda<StatusModel> implements Function0<StatusModel> {
    public final NowArchiveFeedListAssem assem;

    public FeedListStateFactory(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(0);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public final StatusModel invoke() {
        // Every invoke makes a new model.
        StatusModel statusModel = new StatusModel();
        StatusBinder.bindRetry(statusModel, new FeedListRefreshAction(this.assem));
        return statusModel;
    }
}
