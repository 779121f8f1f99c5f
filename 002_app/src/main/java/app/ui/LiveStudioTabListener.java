/*
 * Handles tab selection on the live studio monitor fragment. The selected tab's id from the
 * fragment's list LLJLL becomes LLJL, and HS is then called with a label for how the tab was
 * chosen. Start and reselect events do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class LiveStudioTabListener implements TabSelectionListener {
    public final LiveStudioMonitorFragment fragment;

    public LiveStudioTabListener(LiveStudioMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onTabReselected(TabItem3 tab) {}

    @Override
    public final void onTabSelected(TabItem3 tab) {
        if (tab != null) {
            int position = tab.position;
            // Positions at or past the list size are dropped, so ListProtector.get below only
            // receives in-range indexes.
            if (position >= fragment.LLJLL.size()) {
                return;
            }
            // When LLJJ is false, IS runs first and the label is "switch". When LLJJ is true, it
            // is cleared and the label is "click", so a true flag affects only one selection.
            if (!fragment.LLJJ) {
                fragment.IS();
                LiveStudioMonitorFragment monitorFragment = fragment;
                monitorFragment.LLJL = ListProtector.get(monitorFragment.LLJLL, position).tabId;
                fragment.HS("switch");
            } else {
                fragment.LLJJ = false;
                LiveStudioMonitorFragment monitorFragment = fragment;
                monitorFragment.LLJL = ListProtector.get(monitorFragment.LLJLL, position).tabId;
                fragment.HS("click");
            }
        }
    }
}
