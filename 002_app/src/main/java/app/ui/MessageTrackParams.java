/*
 * Builds the tracking parameters for a chat message event from the entry source, the entry method
 * and the message itself.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageTrackParams {
    public static final int defaultFlag = 0;

    public static Map<String, String> buildMessageTrackParams(ChatMessage message, String str, String str2) {
        // LinkedHashMap keeps insertion order, so keys come out in the order they are put here.
        HashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("enter_from", str);
        paramMap.put("enter_method", str2);
        // Source is ai_chatbot for chatbot messages and empty otherwise.
        paramMap.put("source", AiChatbotChecker.isAiChatbotMessage(message) ? "ai_chatbot" : "");
        paramMap.put("msg_type", String.valueOf(message.getMsgType()));
        paramMap.put("conversation_id", String.valueOf(message.getConversationShortId()));
        paramMap.put("msg_id", String.valueOf(message.getMsgId()));
        return paramMap;
    }
}
