package app.ui;

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Pair;

public final class SeenStatusEvents {
    public static final int defaultFlag = 0;

    /**
     * Both seen events carry the same two keys, enter_from and conversation_id. Only the event
     * name differs.
     */
    public static void sendClickDmSeen(String enterFrom, String conversationId) {
        AccountService.getEventSender().sendEvent("click_dm_seen", MapUtils.mapOf(new Pair("enter_from", enterFrom), new Pair("conversation_id", conversationId)));
    }

    public static void sendShowDmSeen(String enterFrom, String conversationId) {
        AccountService.getEventSender().sendEvent("show_dm_seen", MapUtils.mapOf(new Pair("enter_from", enterFrom), new Pair("conversation_id", conversationId)));
    }

    public static void sendShowSeenStatus(String enterFrom, SessionInfo sessionInfo) {
        EventSender eventSender = AccountService.getEventSender();
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("enter_from", enterFrom);
        IIMChatRoomAnalytics analytics = ChatRoomAnalyticsHolder.getAnalytics();
        String str;
        // chat_type falls back to "" when there is no analytics service or it returns null. So the
        // event is always sent with both keys.
        if (analytics == null || (str = analytics.getChatType(sessionInfo)) == null) {
            str = "";
        }
        pairArr[1] = new Pair("chat_type", str);
        eventSender.sendEvent("show_seen_status", MapUtils.mapOf(pairArr));
    }
}
