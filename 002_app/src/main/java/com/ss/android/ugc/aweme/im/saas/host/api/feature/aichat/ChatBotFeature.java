/*
 * Declares the chat-bot feature contract under the id chat_bot, which opens a bot from a host
 * activity and checks whether a bot id is enabled.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.aichat;

import app.ui.ChatBotFeatureHolder;
import app.ui.HostActivity;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "chat_bot", name = "Chat Bot")
public interface ChatBotFeature {

    void openChatBot(HostActivity hostActivity, String str);

    boolean isBotEnabled(String botId);

    ChatBotFeatureHolder instance = ChatBotFeatureHolder.INSTANCE;
}
