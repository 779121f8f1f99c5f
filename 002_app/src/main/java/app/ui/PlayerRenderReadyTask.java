/*
 * Runnable that sends the component an "event_on_render_ready" event carrying the player session
 * it was built with, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.player.PlayerEventPanelComponent;

public final class PlayerRenderReadyTask implements Runnable {
    public final PlayerEventPanelComponent component;
    public final PlayerSession2 playerSession;

    public PlayerRenderReadyTask(PlayerEventPanelComponent playerEventPanelComponent, PlayerSession2 playerSession) {
        this.component = playerEventPanelComponent;
        this.playerSession = playerSession;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PlayerEventPanelComponent@77f8.onRenderReady$1");
        try {
            ComponentEventSender.sendEvent(this.component, "event_on_render_ready", this.playerSession);
        } catch (Throwable throwable) {
            // Only throwables the filter does not swallow are rethrown. In that case endSection is
            // skipped, because it sits after the try block rather than in a finally block.
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("PlayerEventPanelComponent@77f8.onRenderReady$1");
    }
}
