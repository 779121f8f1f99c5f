/*
 * Fires a one-time exposure event for an inbox filter tab. On each scroll change of the view tree,
 * it checks how much of the tab view is visible. Once that share reaches the view's own threshold,
 * it detaches itself and logs a page event with the tab type's value. For the request tab, it also
 * asks the chat service to refresh the request badge.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

public final class ExposureScrollListener2 implements ViewTreeObserver.OnScrollChangedListener {
    public final ExposureTrackableView tabView;

    public ExposureScrollListener2(ExposureTrackableView exposureTrackableView) {
        this.tabView = exposureTrackableView;
    }

    @Override
    public final void onScrollChanged() {
        if (ViewExposureUtils.getExposureRatio(tabView) >= tabView.getExposureRatioThreshold()) {
            ExposureTrackableView view = tabView;
            // A null listener field means the event already fired. Clearing the field before
            // tracking keeps any later callback from logging twice.
            if (view.scrollListener == null) {
                return;
            }

            ViewUtils.removeScrollListener(view.getViewTreeObserver(), tabView.scrollListener);
            tabView.scrollListener = null;

            IMChatListApi.Companion.getClass();
            ChatServiceHolder.get().getEventTracker().trackPage(
                    "notification_page", tabView.getTab$awemenotice_release().type.getMobValue());

            if (tabView.getTab$awemenotice_release().type == FilterTabType.REQUEST) {
                ChatServiceHolder.get().refreshRequestBadge();
            }
        }
    }
}
