/*
 * Runnable that sends the component an "event_on_render_first_frame" event carrying the extra
 * string, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.player.PlayerEventPanelComponent;

public final class PlayerFirstFrameTask implements Runnable {
    public final PlayerEventPanelComponent component;
    public final String extra;

    public PlayerFirstFrameTask(PlayerEventPanelComponent playerEventPanelComponent, String extra) {
        this.component = playerEventPanelComponent;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PlayerEventPanelComponent@77f8.onRenderFirstFrame$1");
        try {
            ComponentEventSender.sendEvent(this.component, "event_on_render_first_frame", this.extra);
        } catch (Throwable throwable) {
            // Throwables the filter swallows are dropped. Any other throwable propagates, and the
            // trace section is then never ended.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("PlayerEventPanelComponent@77f8.onRenderFirstFrame$1");
    }
}
