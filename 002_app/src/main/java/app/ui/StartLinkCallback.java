/*
 * Handles the outcome of starting a co-host link from a bridge call. Each outcome that reports
 * does so through the pending completion and then clears it, so it reports at most once.
 * Confirmation reports true. A non-zero status or a failure reports false and, when auto-invite is
 * enabled, opens the co-host panel without the auto-invite config as a fallback. Status 0 opens
 * the panel with the config and reports nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;

public final class StartLinkCallback implements LinkCallback {
    public final LinkControlWidget widget;
    public final LinkStartEvent linkState;
    public final AutoInviteConfig autoInviteConfig;
    public final RoomContext2 roomContext;

    public StartLinkCallback(LinkControlWidget widget, LinkStartEvent linkState, AutoInviteConfig autoInviteConfig, RoomContext2 roomContext) {
        this.widget = widget;
        this.linkState = linkState;
        this.autoInviteConfig = autoInviteConfig;
        this.roomContext = roomContext;
    }

    @Override
    public final void onConfirmed() {
        // Cleared after use so a later callback cannot report a second result.
        CoHostInviteCompletion completion = this.linkState.completion;
        if (completion != null) {
            completion.invoke(Boolean.TRUE);
        }
        this.linkState.completion = null;
    }

    @Override
    public final void onStatus(int status) {
        // Nothing is reported on this branch, and the completion stays set for a later callback
        // such as onConfirmed.
        if (status == 0) {
            LinkControlWidget controlWidget = this.widget;
            controlWidget.openCoHostPanel(this.roomContext, null, "open_cohost_list_from_start_link_jsb", "onJSBStartLinkEvent", this.linkState.params, this.autoInviteConfig, null);
            controlWidget.tracker.getClass();
        } else {
            CoHostInviteCompletion completion = this.linkState.completion;
            if (completion != null) {
                completion.invoke(Boolean.FALSE);
            }
            this.linkState.completion = null;
            LinkControlWidget widget = this.widget;
            AutoInviteConfig autoInviteConfig = this.autoInviteConfig;
            RoomContext2 roomContext = this.roomContext;
            widget.getClass();
            // With no config or auto-invite off, only the false result goes out and no panel
            // opens.
            if (autoInviteConfig == null || !autoInviteConfig.autoInviteEnabled) {
                return;
            }
            // The fallback passes null in place of the auto-invite config and uses a different
            // source tag from the status 0 path.
            widget.openCoHostPanel(roomContext, null, "open_cohost_list_from_start_link_jsb", "onJSBStartLinkEvent_autoInviteFallback", this.linkState.params, null, null);
            widget.tracker.getClass();
        }
    }

    @Override
    public final void onFailed(Throwable error, boolean retryable) {
        CoHostInviteCompletion completion = this.linkState.completion;
        if (completion != null) {
            completion.invoke(Boolean.FALSE);
        }
        this.linkState.completion = null;
        LinkControlWidget widget = this.widget;
        AutoInviteConfig autoInviteConfig = this.autoInviteConfig;
        RoomContext2 roomContext = this.roomContext;
        widget.getClass();
        if (autoInviteConfig != null && autoInviteConfig.autoInviteEnabled) {
            widget.openCoHostPanel(roomContext, null, "open_cohost_list_from_start_link_jsb", "onJSBStartLinkEvent_autoInviteFallback", this.linkState.params, null, null);
            widget.tracker.getClass();
        }
    }
}
