/*
 * Runs when a chunk result arrives. It forwards the result's suggestion and queues its messages
 * for the given chunk context. Nothing happens in background dispatch mode, when the message uuid
 * is blacklisted, or when a held reply's reply uuid differs from a set filter. Otherwise the chunk
 * is reset. A suggestion with source 9 goes straight to the chunk's onSug consumer. Any other
 * suggestion is rebuilt with chunk settings and an answer uuid, then passed to handler.emitSug. A
 * non-null messages payload is snapshotted and queued as a QueuedMessageTask. The holders are read
 * inside invoke, so their elements at call time are used.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import java.util.LinkedHashMap
import unnamed.ChunkContext
import unnamed.Dispatch
import unnamed.ItemRef

class AnswerMessageRunnable(
    val chunk: ChunkContext,
    val messageRef: ObjectHolder<Message?>,
    val replyRef: ObjectHolder<Message?>,
    val handler: MessageManager2,
    val chunkResult: MessageChunkResult,
    val source: IntHolder,
    val item: ItemRef
) : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? {
        // Background dispatch returns Unit before any state is touched, so no reset, suggestion or
        // queueing happens.
        if (chunk.dispatchMode == Dispatch.DispatchMode.BACKGROUND) {
            return Unit
        } else if (!ListUtils3.containsUuid(messageRef.element?.uuid, TakoBotChat.uuidBlacklist)) {
            val reply = replyRef.element
            val replyFilter = TakoBotChat.replyUuidFilter
            // The filter applies only when both a reply and a filter exist; if either is null,
            // processing goes on. For example, filter "a" with reply uuid "b" returns Unit without
            // resetting the chunk.
            if (reply != null && replyFilter != null) {
                if (replyFilter != reply.replyUuid) {
                    return Unit
                }
            }
            // The reset comes only after every early exit, so a filtered or blacklisted result
            // leaves the chunk untouched.
            handler.resetChunk(chunk, false)
            val latestSuggest = chunkResult.sug
            // Source 9 suggestions bypass emitSug and go only to chunk.onSug; if that consumer is
            // null, the suggestion is dropped.
            if (latestSuggest != null && latestSuggest.sugSource == 9) {
                val consumer = chunk.onSug
                if (consumer != null) {
                    val now = System.currentTimeMillis()
                    val message = messageRef.element
                    // The copy carries the message's action id and sub-session id, which default
                    // to 0 and an empty string when no message is held, plus the item, the source
                    // holder's value and the current time.
                    consumer.invoke(
                        TakoSug.copyWith(
                            latestSuggest,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            message?.actionId ?: 0L,
                            message?.subSessionId ?: "",
                            false,
                            false,
                            item,
                            source.element,
                            now,
                            null,
                            false,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            -221249537,
                            2047
                        )
                    )
                }
            } else if (latestSuggest != null) {
                // Suggestions are always enabled for chunk types 5 and 10; for other types, only
                // when SugRule allows them.
                val enableSug = ListUtils.listOf(5, 10).contains(chunk.chunkType) || SugRule.isSugEnabled(latestSuggest)
                val showAnswer = chunk.showAnswer
                val streamEnabled = chunk.streamEnabled
                val botChatKey = chunk.botChat.botChatKey
                val now = System.currentTimeMillis()
                val message = messageRef.element
                val actionId = message?.actionId ?: 0L
                val subSessionId = message?.subSessionId ?: ""
                // Caching needs both the up-sync cacheable flag and the SugRule check, so types 5
                // and 10 can enable a suggestion that still is not cacheable.
                val cacheable = chunk.upSync.cacheable && SugRule.isSugEnabled(latestSuggest)
                // The map is copied, so adding answer_message_uuid leaves latestSuggest.extra
                // unchanged.
                val extra = LinkedHashMap(latestSuggest.extra)
                val answerMessage = messageRef.element
                val chunkType = chunk.chunkType
                // Prefer the first peer message of an up-sync chunk, then the current message, then the answer message.
                val answerUuid = run {
                    // Example: in a type 4 chunk whose first non-self message has uuid "p1", the
                    // answer uuid is "p1" even when a current message exists. An empty peer uuid
                    // falls through to the next step.
                    if (chunkType == 4 || chunkType == 9) {
                        val peer = chunk.upSync.messages.firstOrNull {
                            // Messages with no sender or a self sender are skipped, so only a
                            // peer's message qualifies.
                            val sender = it.message?.sender
                            sender != null && !sender.isSelf
                        }
                        val peerUuid = peer?.message?.uuid
                        if (peerUuid != null && peerUuid.length > 0) {
                            return@run peerUuid
                        }
                    }
                    if (chunk.hasCurrentMessage()) {
                        val currentUuid = chunk.currentMessage.uuid
                        if (currentUuid.length > 0) {
                            return@run currentUuid
                        }
                    }
                    // With no usable peer or current uuid and no held message, the empty string is
                    // still written into extra.
                    answerMessage?.uuid ?: ""
                }
                extra["answer_message_uuid"] = answerUuid
                val result = TakoSug.copyWith(
                    latestSuggest,
                    enableSug,
                    null,
                    null,
                    null,
                    null,
                    extra,
                    actionId,
                    subSessionId,
                    cacheable,
                    false,
                    null,
                    0,
                    now,
                    null,
                    showAnswer,
                    false,
                    streamEnabled,
                    false,
                    false,
                    botChatKey,
                    null,
                    null,
                    2005663742,
                    2013
                )
                // This path goes through the handler with the source holder's value; the source 9
                // path instead puts that value into the copy itself.
                handler.emitSug(result, chunk, item, source.element)
            }
            // Messages are queued after either suggestion path, and also when there is no
            // suggestion at all.
            val msgs = chunkResult.messages
            if (msgs != null) {
                val snapshot = msgs.snapshot()
                // The task gets the chunk, the snapshot, the source value and the item, in QUEUE
                // mode with an empty callback.
                MessageQueue2.enqueue(
                    Dispatch.DispatchMode.QUEUE,
                    { },
                    QueuedMessageTask(
                        chunk,
                        snapshot,
                        source.element,
                        item,
                        null
                    )
                )
                return Unit
            }
            // This path returns null; every other path returns Unit.
            return null
        }
        return Unit
    }
}
