/*
 * Invoked with a raw payload, it first sets messageRef to the chunk result's messages. If there is
 * a message, it reports the message's uuid and the payload to ChunkDispatcher.onChunk, attaches
 * the conversation store and branches on the status. Status 2 hides cache entries, resets the
 * chunk, saves the message and applies it. Status 4 resets the chunk, runs the reply flow and
 * applies the message. Any other status is forced to 4, bound, applied, and then pending state is
 * cleared. Every apply call passes the larger of the two time holders' values.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import unnamed.ChunkContext
import unnamed.ConversationRef
import unnamed.Dispatch
import unnamed.ItemRef

/**
 * Handles a streamed chunk result: stores its message and applies it according to the
 * message status.
 */
class ChunkResultHandler(
    private val messageRef: ObjectHolder<Message?>,
    private val chunkResult: MessageChunkResult,
    private val conversationStore: ExtraTracker,
    private val handler: MessageManager2,
    private val session: ChunkContext,
    private val startTime: IntHolder,
    private val endTime: IntHolder,
    private val listener: ItemRef,
    private val settings: ConversationRef
) : LambdaBase(1), (Any?) -> Any? {

    override fun invoke(raw: Any?): Any? {
        // This runs even when messages is null, so it then clears any earlier held message.
        messageRef.element = chunkResult.messages
        val payload = raw
        chunkResult.messages?.let { incoming ->
            ChunkDispatcher.onChunk?.invoke(incoming.uuid, payload)
            incoming.extraTracker = conversationStore
            // With MixFeedConfig off, the status comes from resolvedStatus. With it on, it comes
            // from mixFeed, and a null mixFeed gives a null status that lands in the else branch.
            val status = if (!MixFeedConfig.isEnabled()) {
                incoming.resolvedStatus()
            } else {
                incoming.mixFeed()?.status
            }
            when (status) {
                2 -> {
                    // Cache entries for the uuid are hidden before the reset and save; this is
                    // skipped when ConfigFlags is off.
                    ensureState(incoming)
                    handler.resetChunk(session, false)
                    handler.saveMessage(incoming, false)
                    handler.applyChunk(
                        incoming,
                        session,
                        Math.max(startTime.element, endTime.element),
                        listener
                    )
                    handler.applyChunkExtra(
                        incoming,
                        session,
                        Math.max(startTime.element, endTime.element),
                        item = listener,
                        extra = chunkResult.extra
                    )
                }

                4 -> {
                    handler.resetChunk(session, false)
                    // The reply flow runs between the reset and the apply calls, using the
                    // conversation settings.
                    handler.handleReplyFlow(incoming, settings, session)
                    handler.applyChunk(
                        incoming,
                        session,
                        Math.max(startTime.element, endTime.element),
                        listener
                    )
                    handler.applyChunkExtra(
                        incoming,
                        session,
                        Math.max(startTime.element, endTime.element),
                        item = listener,
                        extra = chunkResult.extra
                    )
                }

                else -> {
                    // Any status other than 2 or 4, including null, is overwritten to 4 before
                    // binding, so the message leaves this branch marked 4.
                    incoming.status = 4
                    handler.bindMessage(incoming, settings)
                    handler.applyChunk(
                        incoming,
                        session,
                        Math.max(startTime.element, endTime.element),
                        listener
                    )
                    MessageManager2.clearPending(session)
                    // messageRef now holds this same message, so this is its own reply id. A value
                    // of "0" or one that fails the check queues nothing.
                    val replyId = messageRef.element?.replyMsgId
                    if (StringChecks.isValid(replyId) && replyId != "0") {
                        MessageQueue2.enqueue(
                            Dispatch.DispatchMode.IMMEDIATE,
                            { },
                            ImmediateMessageTask(session, handler, null)
                        )
                    }
                }
            }
        }

        return Unit
    }

    /**
     * Hides the uuid's entry and its keys 0 and 1 in ConversationCache5.
     */
    private fun ensureState(incoming: Message) {
        if (!ConfigFlags.isEnabled()) return
        val uuid = incoming.uuid
        ConversationCache5.hideEntry(uuid)
        ConversationCache5.hideKey(0, uuid)
        ConversationCache5.hideKey(1, uuid)
    }
}
