/*
 * Reacts to chat events by keeping reply messages in pendingReplies, keyed by the id they quote.
 * Once the quoted message's info is in quotedInfos, it is serialized and written into each reply's
 * template, and the changes are saved through the database. Referenced messages that are not at
 * hand are requested with fetchQuotedMessages. Load, refresh and pending events only pass their
 * lists to applyMessages.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import kotlinx.coroutines.CoroutineScope

/** Keeps the quoted-message templates of replies in sync with incoming chat events. */
internal suspend fun onMessageEvent(scope: CoroutineScope, event: ChatEvent, viewModel: QuotedMessageViewModel, result: List<ChatMessage>) {
    TraceLogger.begin("QuotedMessageViewModel@57e9.onMessageEvent\$1")
    handleMessageEvent(scope, event, viewModel, result)
    TraceLogger.end("QuotedMessageViewModel@57e9.onMessageEvent\$1")
}

private suspend fun handleMessageEvent(
        scope: CoroutineScope,
        event: ChatEvent,
        viewModel: QuotedMessageViewModel,
        result: List<ChatMessage>) {
    // This is the batch path: it collects ids to request and template updates during the loop,
    // then saves and fetches once after it.
    if (event is ChatMessagesEvent) {
        val messages = event.messages
        if (messages.isEmpty()) return
        val toFetch = mutableSetOf<Long>()
        // Keyed by message uuid, so a reply that is updated twice in one batch is saved once, with
        // its last update.
        val toUpdate = mutableMapOf<String, Pair<ChatMessage, Map<String, Any>>>()
        for (msg in messages) {
            val refType = msg.referenceInfo?.ref_message_type?.toInt()
            if (refType in viewModel.refMessageTypes) {
                val refId = msg.referenceInfo?.referenced_message_id
                // Null, zero or negative referenced ids are skipped.
                if (refId != null && refId > 0L) {
                    // The reply is appended and earlier entries are kept, so replies waiting on
                    // this id build up across batches.
                    synchronized(viewModel) {
                        viewModel.pendingReplies[refId] = (viewModel.pendingReplies[refId] ?: emptyList()) + msg
                    }
                    // Only when no quoted info exists yet. The referenced message is looked for in
                    // this same batch, and it is queued for a fetch if it is absent.
                    if (viewModel.quotedInfos[refId] == null) {
                        val fetched = messages.firstOrNull { it.msgId == refId }
                        if (fetched == null) {
                            toFetch.add(refId)
                        } else {
                            val info = QuotedMessageInfoFactory.create(fetched)
                            if (info != null) {
                                viewModel.quotedInfos[refId] = info
                                val json = ConfigJsonSerializer.serialize(info, false)
                                val pending = viewModel.pendingReplies[refId] ?: emptyList()
                                // For example, reply A from an earlier batch and reply B from this
                                // one both quote id 5, and message 5 arrives here: both get
                                // message 5's serialized info.
                                for (p in pending) {
                                    val update = QuotedMessageViewModel.updateQuotedTemplate(p, json)
                                    if (update != null) toUpdate[update.first.uuid] = update
                                }
                            }
                        }
                    }
                }
            } else if (msg.msgId in toFetch) {
                toFetch.remove(msg.msgId)
                val info = QuotedMessageInfoFactory.create(msg)
                if (info != null) {
                    viewModel.quotedInfos[msg.msgId] = info
                    val json = ConfigJsonSerializer.serialize(info, false)
                    val pending = viewModel.pendingReplies[msg.msgId] ?: emptyList()
                    for (p in pending) {
                        val update = QuotedMessageViewModel.updateQuotedTemplate(p, json)
                        if (update != null) toUpdate[update.first.uuid] = update
                    }
                }
            }
        }
        if (toUpdate.isNotEmpty()) {
            // If no database is available, the updates are not saved.
            val db = ServiceLocator16.get(AppDefaultDependencies14.DEFAULT)?.database
            db?.batchUpdateLocalExt(toUpdate.values.toList(), true, ChatMessageEvent2("QuotedTemplateViewModel"))
        }
        // One request covers all the ids and uses the first message's conversation. It is made
        // even when toFetch is empty.
        val conversation = messages.firstOrNull()?.conversationId
        if (conversation != null) viewModel.fetchQuotedMessages(conversation, toFetch.toList())
        return
    }
    // Newer loads are applied only on success. Older loads are applied only when the result is
    // exactly LoadResult6.SUCCESS.
    if (event is OnLoadNewerEvent) {
        if (!event.success) return
        viewModel.applyMessages(event.list)
        return
    }
    if (event is OnLoadOlderEvent) {
        if (event.result !== LoadResult6.SUCCESS) return
        viewModel.applyMessages(event.list)
        return
    }
    // Empty refreshes are ignored, but pending events are applied even when their list is empty.
    if (event is ChatRefreshEvent) {
        if (event.messages.isEmpty()) return
        viewModel.applyMessages(event.messages)
        return
    }
    if (event is ChatPendingEvent) {
        viewModel.applyMessages(event.messages)
        return
    }
    // A single reply is first recorded as pending. It is then filled from cached info, or from the
    // result list, or else by a fetch, in that order.
    if (event is ReplyEvent) {
        val msg = event.message
        val refId = msg.referenceInfo?.referenced_message_id ?: return
        val refType = msg.referenceInfo?.ref_message_type?.toInt()
        if (refType !in viewModel.refMessageTypes) return
        synchronized(scope) {
            viewModel.pendingReplies[refId] = (viewModel.pendingReplies[refId] ?: emptyList()) + msg
        }
        // With cached info, the template goes into the message's localExt and is saved as that one
        // key.
        val info = viewModel.quotedInfos[refId]
        if (info != null) {
            val json = ConfigJsonSerializer.serialize(info, false)
            msg.localExt["REPLIED_TEMPLATE"] = json
            val db = ServiceLocator16.get(AppDefaultDependencies14.DEFAULT)?.database
            db?.batchUpdateLocalExt(
                    listOf(msg to mapOf("REPLIED_TEMPLATE" to ExtValue2(json))),
                    false,
                    ChatMessageEvent2("QuotedTemplateViewModel")
            )
            return
        }
        val fetched = result.firstOrNull { it.msgId == refId }
        if (fetched != null) {
            val created = QuotedMessageInfoFactory.create(fetched)
            if (created != null) {
                viewModel.quotedInfos[refId] = created
                val json = ConfigJsonSerializer.serialize(created, false)
                QuotedMessageViewModel.updateQuotedTemplate(msg, json)
            }
            return
        }
        viewModel.fetchQuotedMessages(msg.conversationId, listOf(refId))
        return
    }
    // Only messages that already have quoted info are passed on, and the call is made even when
    // none match.
    if (event is UpdateMessageEvent) {
        val updated = mutableListOf<ChatMessage>()
        for (msg in event.messages) {
            if (viewModel.quotedInfos.containsKey(msg.msgId)) updated.add(msg)
        }
        viewModel.updateMessages(updated, null)
        return
    }
}
