/*
 * Builds analytics payloads for group chat events and sends them through the event sender obtained
 * from AccountService2. Each sender packs its key-value pairs into Kotlin Pairs, turns them into a
 * map with toArrayMap and passes that map with the event name.
 */
package app.ui;

import android.util.ArrayMap;

import kotlin.Pair;

public final class ChatEventUtils {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Copies pairs in order into a new ArrayMap, so a later pair with an equal key overwrites the
     * earlier one, and no pairs gives an empty map.
     */
    public static ArrayMap toArrayMap(Pair... pairs) {
        ArrayMap map = new ArrayMap();
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }

        return map;
    }

    public static void sendGroupStatusEvent(String eventName, String conversationId, int status) {
        EventSender3 eventSender = AccountService2.getEventSender();
        String chatType = GroupTypeUtils.getGroupType(conversationId);
        String groupType = GroupTypeUtils.getEtGroupTypeById(conversationId);
        // The status int is sent as text, so a status of 3 becomes "3"; both type fields are
        // derived from the conversation id.
        Pair[] pairs = new Pair[]{new Pair("conversation_id", conversationId), new Pair("chat_type", chatType), new Pair("group_type", groupType), new Pair("status", String.valueOf(status))};

        eventSender.sendEvent(eventName, toArrayMap(pairs));
    }

    public static void sendModerationBannerShow(String conversationId, ModerationStatus status, String isOwner) {
        EventSender3 eventSender = AccountService2.getEventSender();
        Pair[] pairs = new Pair[]{new Pair("enter_from", "chat"), new Pair("conversation_id", conversationId), new Pair("moderation_status", status.label), new Pair("is_owner", isOwner)};

        eventSender.sendEvent("show_group_moderation_banner", toArrayMap(pairs));
    }

    public static void sendModerationBannerClick(String conversationId, ModerationStatus status, BannerAction action, String isOwner) {
        EventSender3 eventSender = AccountService2.getEventSender();
        // Same fields as the banner show event plus action, taken from BannerAction.getValue().
        Pair[] pairs = new Pair[]{new Pair("enter_from", "chat"), new Pair("conversation_id", conversationId), new Pair("moderation_status", status.label), new Pair("action", action.getValue()), new Pair("is_owner", isOwner)};

        eventSender.sendEvent("click_group_moderation_banner", toArrayMap(pairs));
    }
}
