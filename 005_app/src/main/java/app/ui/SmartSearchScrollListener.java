/*
 * Relays RecyclerView scroll callbacks to a SmartSearchGeneralListFragment. It tracks whether the
 * user is dragging, posts a panel impression event once on the first downward user scroll, and in
 * panel mode either lets the fragment update on scroll or shows and hides header views based on
 * two anchor views' screen positions. All state lives on the fragment and its root view model; the
 * listener holds only the fragment reference.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.SmartSearchGeneralListFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM;

public final class SmartSearchScrollListener extends RecyclerRequestTrackerA {
    public final SmartSearchGeneralListFragment fragment;

    /**
     * State 0 is idle and 1 is dragging; any other state leaves userScrolling as it was. Only on
     * idle, in panel mode with the experiment enabled, does the fragment update.
     */
    public final void handleScrollState(RecyclerView recyclerView, int newState) {
        if (newState != 0) {
            if (newState == 1) {
                this.fragment.userScrolling = true;
            }
        } else {
            this.fragment.userScrolling = false;
            SmartSearchRootVM vm = this.fragment.getRootViewModel();
            if (vm != null && vm.isPanelMode() && VisualSearchExperiment.isEnabled()) {
                this.fragment.updateOnScroll(recyclerView);
            }
        }
    }

    public final void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a user-driven scroll with positive dy counts. impressionReported is set before the
        // event is built, so the event is posted at most once per view model, even when
        // panelImpression is null and nothing is sent.
        if (this.fragment.userScrolling && dy > 0) {
            SmartSearchRootVM vm = this.fragment.getRootViewModel();
            if (vm != null && !vm.impressionReported) {
                vm.impressionReported = true;
                PanelImpression impression = vm.panelImpression;
                if (impression != null) {
                    ImpressionEvent event = new ImpressionEvent();
                    ((EventBuilderFinisher) event).appendParam("panel_impr_id", impression.panelImprId);
                    ((EventBuilderFinisher) event).appendParam("enter_group_id", impression.enterGroupId);
                    ((EventPositionSetter) event).setPosition(impression.position);
                    ((EventBuilderFinisher) event).appendParam("visual_pause_time_pos", impression.visualPauseTimePos);
                    ((EventBuilderBase) event).setSource(impression.source);
                    ((EventBuilderFinisher) event).post();
                }
            }
        }

        // This part runs on every scroll callback, whether or not the user is dragging.
        SmartSearchRootVM vm = this.fragment.getRootViewModel();
        if (vm != null && vm.isPanelMode()) {
            if (VisualSearchExperiment.isEnabled()) {
                this.fragment.updateOnScroll(recyclerView);
            } else {
                View topAnchor = this.fragment.topAnchorView;
                View bottomAnchor = this.fragment.bottomAnchorView;
                if (bottomAnchor != null && topAnchor != null) {
                    int[] location = new int[2];
                    // topY is copied out before the shared array is overwritten by the bottom
                    // anchor's location.
                    topAnchor.getLocationOnScreen(location);
                    int topY = location[1];
                    bottomAnchor.getLocationOnScreen(location);
                    // When the top anchor is at or above the bottom anchor on screen, the header
                    // is made visible, fully opaque and unshifted; otherwise only the sticky
                    // header is hidden with visibility 8 (GONE).
                    if (topY <= location[1]) {
                        View headerView = this.fragment.getHeaderView();
                        if (headerView != null) {
                            ViewUtils.setVisibility(0, headerView);
                            ViewUtils.setAlpha(headerView, 1.0F);
                            ViewUtils.setOffset(headerView, 0.0F);
                        }
                    } else {
                        View stickyHeader = this.fragment.stickyHeader;
                        if (stickyHeader != null) {
                            ViewUtils.setVisibility(8, stickyHeader);
                        }
                    }
                }
            }
        }

    }

    public SmartSearchScrollListener(SmartSearchGeneralListFragment fragment) {
        this.fragment = fragment;
    }
}
