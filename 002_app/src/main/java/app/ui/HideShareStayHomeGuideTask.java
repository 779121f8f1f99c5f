/*
 * Dismisses the panel's share-stay-home guide dialog if it is showing, then drops the panel's
 * reference to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public final class HideShareStayHomeGuideTask implements Runnable {

    public final FullFeedFragmentPanel panel;

    public HideShareStayHomeGuideTask(FullFeedFragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // A null panel throws NullPointerException here, before the trace section opens.
        this.panel.getClass();
        TraceLogger.begin("FullFeedFragmentPanel@9b2e.hideShareStayHomeGuide$2L");
        PopupDialog guide = this.panel.shareStayHomeGuide;
        if (guide != null && guide.isShowing()) {
            this.panel.shareStayHomeGuide.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a later run finds null and
        // only traces.
        this.panel.shareStayHomeGuide = null;
        TraceLogger.end("FullFeedFragmentPanel@9b2e.hideShareStayHomeGuide$2L");
    }
}
