package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

/**
 * Runnable that initialises the widget's public screen inside a named trace section. If the screen
 * turns out to be disabled, it then empties the message buffer, so no queued messages stay behind
 * after loading.
 */
public final class PublicScreenOnLoadTask implements Runnable {

    public PublicScreenOnLoadTask(PublicScreenWidget widget) {
        this.widget = widget;
    }

    public final PublicScreenWidget widget;

    @Override
    public final void run() {
        PublicScreenWidget widget = this.widget;
        TraceLogger.beginSection("PublicScreenWidget@d090.onLoad$1L");
        widget.initPublicScreen();
        if (widget.isScreenDisabled()) {
            widget.messageBuffer.reset();
        }
        TraceLogger.endSection("PublicScreenWidget@d090.onLoad$1L");
    }
}
