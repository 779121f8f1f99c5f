/*
 * Retry action for the feed list: it shows loading on the status view and then starts a manual
 * refresh through the list view model. FeedListStateFactory binds it as a StatusModel retry.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedListRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final NowArchiveFeedListAssem assem;

    public FeedListRefreshAction(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(0);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public final Unit invoke() {
        // The cast that follows throws ClassCastException if the view model is not an
        // AssemSingleListViewModel.
        this.assem.getStatusView().showLoading();
        ((AssemSingleListViewModel) this.assem.getViewModel()).manualListRefresh();
        return Unit.INSTANCE;
    }
}
