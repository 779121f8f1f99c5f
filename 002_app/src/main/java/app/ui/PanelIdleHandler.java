/*
 * Idle-time work for a full feed panel. When the message queue goes idle, it preloads and then
 * finishes idle work, in that order, unless the panel's view is already destroyed.
 */
package app.ui;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.feed.panel.FullFeedFragmentPanel;

public final class PanelIdleHandler implements MessageQueue.IdleHandler {
    public final FullFeedFragmentPanel panel;

    public PanelIdleHandler(FullFeedFragmentPanel fullFeedFragmentPanel) {
        this.panel = fullFeedFragmentPanel;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        FullFeedFragmentPanel fullFeedFragmentPanel = this.panel;
        if (!fullFeedFragmentPanel.isViewDestroyed()) {
            fullFeedFragmentPanel.preloadOnIdle();
            fullFeedFragmentPanel.finishIdleWork();
        }
        // Returning false removes this handler after one run, so it fires once per registration.
        return false;
    }
}
