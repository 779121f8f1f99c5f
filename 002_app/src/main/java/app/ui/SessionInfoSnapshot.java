/*
 * Immutable copy of chat session details taken from a SessionInfo, plus whether smart reply is
 * eligible for the conversation's text. Each value is read once, so later changes to the source
 * are not seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class SessionInfoSnapshot {
    public final String conversationId;
    public final boolean fromLeadDmAd;
    public final boolean groupChat;
    public final boolean previewMode;
    public final Long searchTargetIndex;
    public final boolean smartReplyEnabled;
    public final String uuid;
    public final boolean reportPage;

    public SessionInfoSnapshot(SessionInfo sessionInfo) {
        // Eligibility is the only value not read from SessionInfo. It comes from the smart reply
        // service, queried with the conversation id at construction time.
        this(sessionInfo.getConversationId(), sessionInfo.isGroupChat(), sessionInfo.isReportPage(), sessionInfo.getSearchTargetIndex(), sessionInfo.isFromLeadDmAdEntrance(), sessionInfo.getUuid(), IMSmartReplyServiceHolder.getService().isTextEligible(sessionInfo.getConversationId()), sessionInfo.isPreviewMode());
    }

    /**
     * Argument order differs from field order: reportPage is third and previewMode last, so
     * swapped booleans here would compile unnoticed.
     */
    public SessionInfoSnapshot(String str, boolean z, boolean z2, Long l, boolean z3, String str2, boolean z4, boolean z5) {
        this.conversationId = str;
        this.groupChat = z;
        this.reportPage = z2;
        this.searchTargetIndex = l;
        this.fromLeadDmAd = z3;
        this.uuid = str2;
        this.smartReplyEnabled = z4;
        this.previewMode = z5;
    }
}
