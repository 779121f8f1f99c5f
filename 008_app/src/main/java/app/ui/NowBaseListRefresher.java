/*
 * Switches a Now list assem into a refresh. The list is hidden, the swipe-refresh view is hidden,
 * and the status view is shown in its loading state. Only then is a manual refresh requested from
 * the list view model. The assem is captured at construction.
 */
package app.ui;

import android.view.View;

import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.nows.feed.ui.NowBaseListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NowBaseListRefresher extends LambdaBase implements Function0<Unit> {
    public final NowBaseListAssem assem;

    @Override
    public final Unit invoke() {
        // Hide the list
        ViewUtils.setViewVisibility(View.GONE, assem.getListAdapter());

        // Hide the swipe-refresh view if present
        View swipe = assem.getSwipeRefreshLayout();
        if (swipe != null) {
            int oldVis = swipe.getVisibility();
            swipe.setVisibility(View.GONE);
            // Passes the previous visibility together with GONE, so the transition, for example
            // VISIBLE to GONE, is reported.
            VisibilityAnimator.onVisibilityChanged(oldVis, View.GONE, swipe);
        }

        // Show the status view in its loading state
        StatusView pageProvider = assem.getPageDataProvider();
        if (pageProvider != null) {
            ViewUtils.setStatusViewVisibility(View.VISIBLE, pageProvider);
        }
        // The page provider is fetched again and null-checked on its own before showLoading is
        // called.
        pageProvider = assem.getPageDataProvider();
        if (pageProvider != null) {
            pageProvider.showLoading();
        }

        // Trigger actual refresh
        ((AssemSingleListViewModel) assem.getListViewModel()).manualListRefresh();

        return Unit.INSTANCE;
    }

    public NowBaseListRefresher(NowBaseListAssem assem) {
        super(0);
        this.assem = assem;
    }
}
