/*
 * Passes RecyclerView scroll state changes to the assem's Dq() object under
 * ScrollEventKeys.scrollState.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.inbox.assem.SwitchInboxToReportStoryNegativeFeedbackAssem;

public final class InboxScrollListener extends ScrollListenerBase {
    public InboxScrollListener(SwitchInboxToReportStoryNegativeFeedbackAssem assem) {
        super();
        this.assem = assem;
    }
    public final SwitchInboxToReportStoryNegativeFeedbackAssem assem;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Only states 0 (idle) and 1 (dragging) get through; 2 (settling) and any other value are
      // dropped.
      if (newState != 0 && newState != 1)
        return;
      assem.Dq().setScrollState(ScrollEventKeys.scrollState, newState);
    }
}
