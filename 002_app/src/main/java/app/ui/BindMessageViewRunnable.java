/*
 * Sets up the message list inside a trace section. When the widget says animations should be
 * disabled, it then ends any animations already running.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class BindMessageViewRunnable implements Runnable {
    public final PublicScreenWidget publicScreenWidget;

    public BindMessageViewRunnable(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final void run() {
        PublicScreenWidget widget = this.publicScreenWidget;
        widget.getClass();
        // begin and end use the same label and must stay paired.
        TraceLogger.begin("PublicScreenWidget@d090.bindMessageView$1L");
        widget.setupMessageList();
        // Checked after setupMessageList, so animations started during setup are cut short as
        // well.
        if (widget.shouldDisableAnimation()) {
            widget.messageList.endAnimations();
        }
        TraceLogger.end("PublicScreenWidget@d090.bindMessageView$1L");
    }
}
