/*
 * Keeps BotOnBoardingHandler instances in a concurrent map keyed by ConversationKeys.keyOf over
 * chat type, chat id and extra key; registering a second handler with an equal key replaces the
 * first.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 会话注册，按照会话维度注册
 */
public final class ConversationRegistry {

    public final ConcurrentHashMap<String, BotOnBoardingHandler> conversations =new ConcurrentHashMap<>();

    public final void register(BotOnBoardingHandler conversation) {
        this.conversations.put(ConversationKeys.keyOf(conversation.chatType,conversation.chatId,conversation.extraKey), conversation);
    }
}
