/*
 * Builds the event parameter map for group analytics from base params plus group type, chat type
 * and error code. The first method looks these up by conversation id, the second from a
 * Conversation object. Both copy the base map into a new LinkedHashMap, so the caller's map is
 * left unchanged and the three added keys override base entries with the same names.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupEventParams {
    public static Map buildParams(int errorCode, String conversationId, Map baseParams) {
        GroupTypeUtils groupTypeUtils = GroupTypeUtils.instance;
        String typeValue = GroupTypeUtils.getGroupTypeById(conversationId);
        String groupType;
        // A null group type becomes an empty string.
        if (typeValue == null || (groupType = typeValue) == null) {
            groupType = "";
        }

        String chatType = groupTypeUtils.getChatTypeById(conversationId);
        Map eventParams = new LinkedHashMap();
        eventParams.putAll(baseParams);
        eventParams.put("group_type", groupType);
        eventParams.put("chat_type", chatType);
        // Stored as text: error code 0 becomes "0".
        eventParams.put("error_code", String.valueOf(errorCode));
        return eventParams;
    }

    public static Map buildConversationParams(Conversation conversation, Map baseParams, int errorCode) {
        String typeValue = GroupTypeUtils.getGroupTypeOrDefault(conversation);
        String groupType;
        if (typeValue == null || (groupType = typeValue) == null) {
            groupType = "";
        }

        String chatType = GroupTypeUtils.getChatType(conversation);
        Map eventParams = new LinkedHashMap();
        eventParams.putAll(baseParams);
        eventParams.put("group_type", groupType);
        eventParams.put("chat_type", chatType);
        eventParams.put("error_code", String.valueOf(errorCode));
        return eventParams;
    }
}
