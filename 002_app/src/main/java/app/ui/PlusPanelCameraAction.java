/*
 * Plus-panel action that logs a feature-show event for the chat session and then opens the camera
 * through the media creative service. It passes the session's chat type, the peer's user id and
 * display name, and fixed chat-page entry values.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService;

public final class PlusPanelCameraAction implements PlusPanelAction {
    public final SessionInfo sessionInfo;
    public final HostActivity activity;
    public final String enterFrom;

    public PlusPanelCameraAction(HostActivity activity, SessionInfo sessionInfo, String enterFrom) {
        this.sessionInfo = sessionInfo;
        this.activity = activity;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void perform() {
        ChatRuntime runtime = ChatRuntime.INSTANCE;
        // Logging runs before the camera opens. Only the session, status, panel name and sender
        // are supplied; the other extras are null.
        runtime.getFeatureLogger().logFeatureStatusWithExtras(this.sessionInfo, FeatureStatus.FEATURE_STATUS_SHOW,
            "plus_panel", null, null, null, null, null, null, null, false, AnalyticsParams.getSender());
        IIMMediaCreativeService service = runtime.getMediaCreativeService();
        HostActivity j = this.activity;
        String enterFrom = this.enterFrom;
        int chatType = this.sessionInfo.getChatType();
        String fromUserId = this.sessionInfo.getSingleChatFromUserId();
        // A missing peer id is sent as an empty string, not null.
        if (fromUserId == null) {
            fromUserId = "";
        }
        // The display name passed on is null when the session has no single-chat peer.
        BaseContact contact = this.sessionInfo.getSingleChatFromUser();
        // Arguments are positional, so the chat, chat_page_camera and plus_panel literals and the
        // three trailing true flags must keep their slots.
        service.openCamera(
            j,
            enterFrom,
            chatType,
            fromUserId,
            contact != null ? contact.getDisplayName() : null,
            "chat",
            null, null, "chat_page_camera", null, null, false, null, null, null, null,
            false, "plus_panel", null, null, true, true, true,
            QuoteMode.None.INSTANCE, null, null
        );
    }
}
