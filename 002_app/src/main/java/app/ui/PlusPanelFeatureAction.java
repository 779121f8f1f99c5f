/*
 * Plus-panel action that logs a feature-show event and then opens the media chooser through the
 * media creative service for the current chat. It passes the chat type, the peer's display name
 * and id, the entry source and ChatSendParams.DM_DEFAULT_MULTIPLE.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService;

public final class PlusPanelFeatureAction implements PlusPanelAction {
    public final SessionInfo sessionInfo;
    public final HostActivity activity;
    public final String enterFrom;

    public PlusPanelFeatureAction(HostActivity activity, SessionInfo sessionInfo, String enterFrom) {
        this.sessionInfo = sessionInfo;
        this.activity = activity;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void perform() {
        ChatRuntime runtime = ChatRuntime.INSTANCE;
        runtime.getFeatureLogger().logFeatureStatus(this.sessionInfo, FeatureStatus.FEATURE_STATUS_SHOW, "plus_panel",
            AnalyticsParams.getSender());
        IIMMediaCreativeService service = runtime.getMediaCreativeService();
        HostActivity j = this.activity;
        String from = this.enterFrom;
        // The name is null when the session has no single-chat peer.
        BaseContact contact = this.sessionInfo.getSingleChatFromUser();
        String name = contact != null ? contact.getDisplayName() : null;
        int chatType = this.sessionInfo.getChatType();
        // Unlike the camera action, a null peer id is passed on as null, not replaced with an
        // empty string.
        String singleChatFromUserId = this.sessionInfo.getSingleChatFromUserId();
        // enterFrom is passed twice: once in the from slot and once as the chat entry source.
        String chatEnterFrom = this.enterFrom;
        // Quote mode is always QuoteMode.None for this action.
        QuoteMode.None none = QuoteMode.None.INSTANCE;
        service.openMediaChooser(
            chatType,
            j,
            ChatSendParams.DM_DEFAULT_MULTIPLE,
            null,
            null,
            none,
            from,
            name,
            singleChatFromUserId,
            chatEnterFrom,
            null,
            null,
            null
        );
    }
}
