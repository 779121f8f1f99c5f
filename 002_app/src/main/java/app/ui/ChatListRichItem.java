/*
 * Full conversation row contract used for rendering. On top of the base row fields, it carries
 * last-message state, read receipt display, activity status, draft, typing indicator, camera
 * status and the right-side operation. EXTRA is narrowed to ConversationExtra.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VORightOperationType;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;

public interface ChatListRichItem<EXTRA extends ConversationExtra> extends ChatListItemWithExtra<EXTRA> {
    ContentType getVoContentType();
    boolean isLastMsgFakeMsg();
    ReadStatus getReadStatus();
    boolean getShowReadStatus();
    SystemContent getSystemContentOfLastMsg();
    CharSequence getReadText();
    String getTimestamp();
    boolean getShowStarIcon();
    ActivityStatusViewData getActivityStatusViewData();
    ActivityStatusText getActivityStatusTextWithType();
    String getActivityText();
    ChatStatus getChatStatus();
    ConversationModelImpl getMsgDraft();
    TypingIndicatorInboxData getTypingIndicatorInboxData();
    /**
     * Value chosen by RightOperationTypeResolver and stored on the concrete row types it handles.
     */
    VORightOperationType getRightOperationType();
    VOLightInteractionEntryConf getLightInteractionEntryConf();
    ChatListCameraStatus getChatListCameraStatus();
    boolean getHasStreakReminderInlineMsg();
}
