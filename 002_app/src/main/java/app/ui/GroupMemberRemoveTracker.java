/*
 * Sends the group member removal analytics event through the shared event sender, with params
 * built by GroupEventParams for the conversation. Nothing is sent when the conversation id or the
 * event params are null. One shared instance is created when the class loads.
 */
package app.ui;

import java.util.Map;

public final class GroupMemberRemoveTracker {
    public static final GroupMemberRemoveTracker instance;
    public final GroupEventParams helper;

    static {
        instance = new GroupMemberRemoveTracker();
    }

    public GroupMemberRemoveTracker() {
        this.helper = new GroupEventParams();
    }

    public final void sendRemoveMemberEvent(String conversationId, EventParams eventParams, Integer errorCode) {
        if (conversationId == null) {
            return;
        }
        if (eventParams == null) {
            return;
        }
        Map<String, String> eventParamsMap = eventParams.getMap();
        // CommentCountUtils turns the possibly null Integer code into an int before it is stored.
        int code = CommentCountUtils.toInt(errorCode);
        Map params = GroupEventParams.buildParams(code, conversationId, eventParamsMap);
        EventSender3 sender = AccountService2.getEventSender();
        String eventName = "imsdk_group_chat_remove_member";
        Map eventMap = params;
        sender.sendEvent(eventName, eventMap);
    }
}
