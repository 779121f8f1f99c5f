/*
 * Helpers that read reply-related ids for a chat message. One asks the IM core session's
 * conversation properties for the message's AI reply id. The other parses the message's
 * "a:auto_reply_latency" extension as a JSON string map, using Gson through StringMapTypeToken5,
 * to find the query message id.
 */
package app.ui;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;

import java.util.Map;

import kotlin.text.b0;

public final class ReplyLatencyUtils {
    public static final int ZERO = 0;

    /**
     * Returns null as soon as the proxy service, the default session or its counter is absent;
     * otherwise it returns the stored property for the message uuid.
     */
    public static String getAiReplyMessageId(ChatMessage chatMessage) {
        IIMCoreProxyService proxyService = ImCoreProxy.getProxyService();
        if (proxyService != null) {
            IMCoreSession defaultSession = proxyService.getDefaultSession(ImBizType.TIKTOK_SOCIAL_IM);
            if (defaultSession != null) {
                ConversationExtensionProperties conversationCounter = defaultSession.getConversationCounter();
                if (conversationCounter != null) {
                    return conversationCounter.getStringProperty(chatMessage.getUuid(), "ai_reply_message_id");
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a missing extension, an id-less map or any parse error, and "" when the raw
     * value fails the b0.LJJJJIZL check or parses to null. For example,
     * {"query_client_message_id":"7"} has no server id, so the result is "7".
     */
    public static String getQueryMessageId(ChatMessage chatMessage) {
        String str;
        String str2 = (String) chatMessage.getExt().get("a:auto_reply_latency");
        if (str2 == null) {
            return null;
        }
        if (b0.LJJJJIZL(str2)) {
            return "";
        }
        try {
            // Any exception from parsing or the casts is caught below and turned into null.
            Map map = (Map) GsonHolder.fromJson(str2, new StringMapTypeToken5().getType());
            if (map == null) {
                return "";
            }
            // Prefer the server message id, fall back to the client one
            String str3 = (String) map.get("query_server_message_id");
            if (str3 == null || b0.LJJJJIZL(str3)) {
                str = null;
            } else {
                str = str3;
            }
            if (str != null) {
                return str;
            }
            // Reached only when the server id is absent or fails the b0.LJJJJIZL check.
            String str4 = (String) map.get("query_client_message_id");
            if (str4 == null || b0.LJJJJIZL(str4)) {
                return null;
            }
            return str4;
        } catch (Exception unused) {
            return null;
        }
    }
}
