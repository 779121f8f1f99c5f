/*
 * Passes the messages from pending-message events and from successful load-older events to a
 * refresh manager for one conversation. Before passing them on, it drops bot picture cards whose
 * task is no longer running. The work runs on the IO message thread, and the refresh manager is
 * looked up once and then reused.
 */
package com.ss.android.ugc.tools.chat.message.common

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.service.refresh.IMessageRefreshManager
import shared.ChatEvent
import shared.ChatMessage
import app.ui.ChatPendingEvent
import shared.FeatureFlags
import shared.IMServiceProvider
import shared.LoadResult
import shared.MessageThread
import app.ui.OnLoadOlderEvent
import shared.TaskStatus
import app.ui.TemplateExtractor

class AiChatMessageRefreshWorker(private val conversationId: String) :IMessageEventProtocol {

    companion object {

        /**
         * The method returns false only for a type-1820 message whose template is a
         * VisualPoetBotCardTemplate with a status other than RUNNING. Every other message,
         * including a 1820 with a different template, is kept.
         */
        fun shouldKeepMessage(message: ChatMessage): Boolean {
            if (message.msgType != 1820) {
                return true
            }
            val template = TemplateExtractor.extractTemplate(message, BaseTemplate::class.java)
            if (template is VisualPoetBotCardTemplate) {
                return template.botPictureComponent.taskStatusComponent == TaskStatus.RUNNING
            }
            return true
        }
    }


    private var refreshManager: IMessageRefreshManager? = null

    private val featureFlag = FeatureFlags.flag
    private val lazyManager = if (featureFlag < 0) lazy { IMServiceProvider.getService()?.messageRefreshManager } else null


    override suspend fun shouldRefresh(event: ChatEvent) = false

    override fun onMessageEvent(event: ChatEvent) {
        val messages = when (event) {
            is ChatPendingEvent -> {
                val messages = event.messages
                messages.filter { shouldKeepMessage(it) }
            }

            is OnLoadOlderEvent -> {
                // A load-older event that did not succeed gives null, and the method returns
                // without refreshing anything.
                val messages = event.takeIf {
                    it.status == LoadResult.SUCCESS
                }?.messages
                messages?.filter { shouldKeepMessage(it) }
            }

            else -> null
        }
        // An empty filtered list is not null, so it is still passed to refreshMessages.
        if (messages == null) {
            return
        }
        // The elvis fallback binds only to the else branch. When the flag is negative, the manager
        // comes from lazyManager alone, which looks up the service once.
        val manager = if (featureFlag < 0) lazyManager?.value else refreshManager
            ?: IMServiceProvider.getService()?.messageRefreshManager?.also {
                refreshManager = it
            }
        manager?.refreshMessages(conversationId, messages)
    }

    override fun getDispatcher() = MessageThread.IO

}
