/*
 * Answers chat bot queries by looking up the pluggable AI chat feature service and its bot
 * handler; when either is missing, isBotEnabled reports false and openChatBot does nothing.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.chatbot

import app.HostActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.aichat.ChatBotFeature
import com.ss.android.ugc.tools.IAiChatFeatureService

class ChatBotFeatureImpl : ChatBotFeature {

    override fun isBotEnabled(botId: String): Boolean {
        return pluggableSpi(IAiChatFeatureService::class.java)?.getChatBotHandler()?.isBotEnabled(botId) ?: false
    }

    override fun openChatBot(context: HostActivity, botId: String) {
        pluggableSpi(IAiChatFeatureService::class.java)?.getChatBotHandler()?.openBot(context, botId)
    }
}
