/*
 * Receives the streamed chunks of one request, routes each chunk by its event number to a message
 * presenter or to the active chunk result handler, and reports the stream's failure or completion.
 * All state shared with the caller lives in the mutable ref holders passed in: the log id, the
 * pending context, the last and final messages, the active result handler and three error codes
 * grouped by range. onNext writes these holders, and onFailed and onComplete read them to choose
 * error codes and decide which messages to mark. Only when the context status is 5 do onFailed and
 * onComplete report to StreamCallbacks.onStreamResult, ActionLogger and EventTracker.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

import java.util.LinkedHashMap

import kotlin.math.max

import unnamed.ChunkContext
import unnamed.ConversationRef

/**
 * contextRef holds a context that has not yet had a response; events 1, 2 and 7 clear it, while a
 * null chunk or onFailed passes any context still held to handleFailure with code -1.
 * responseHandler can be replaced during event 4, and every later delegated event and onComplete
 * uses the replacement.
 */
class StreamChunkObserver(
    val logId: ObjectRef<String>,
    val context: ChunkContext,
    val contextRef: ObjectRef<ChunkContext?>,
    val lastMessageRef: ObjectRef<Message?>,
    val messagePresenter: MessageManager2,
    val firstErrorCode: IntRef,
    val secondErrorCode: IntRef,
    val thirdErrorCode: IntRef,
    val responseHandler: ObjectRef<ChunkResultHandler2>,
    val useDefaultHandler: Boolean,
    val streamConfig: ConversationRef,
    val finalMessage: ObjectRef<Message?>,
    val extraTracker: ExtraTracker
) : ChunkObserver<MessageChunkResult?> {
    override fun onNext(value: MessageChunkResult?) {
        // logId is overwritten on every chunk, so the failure paths later log the id of the most
        // recent chunk; a missing value or extra gives an empty id.
        val logid = value?.extra?.logid ?: ""
        logId.element = logid
        value?.globalInfo?.let { context.botHandler.globalInfo = it }
        // Built fresh for each chunk so that it carries this chunk's answerMsgId alongside the
        // request's message and extra info.
        val itemRef = context.itemRef().copy(
            logId = logId.element,
            message = context.message,
            answerMsgId = value?.extra?.answerMsgId,
            extraInfo = context.extraInfo
        )
        when {
            // A null chunk counts as a failure with code -1: the pending context is failed, the
            // last message is marked errored, onEmpty runs and the chunk is finished. The early
            // return skips refreshUi, the result listener and syncStatus.
            value == null -> {
                val holder = contextRef.element
                if (holder != null) {
                    messagePresenter.handleFailure(holder, -1, "null data in response", itemRef, false)
                }
                val messageRef = lastMessageRef.element
                if (messageRef != null) {
                    messagePresenter.prepareForError(messageRef, streamConfig, context)
                    messagePresenter.bindMessage(messageRef, context, -1, "null data in response", context.itemRef().copy(message = context.message))
                }
                val handler = context.upSyncRequest.onEmpty
                if (handler != null) {
                    handler.invoke()
                }
                messagePresenter.finishChunk(context, false)
                return
            }
            else -> {
                // Status codes are grouped by range: 1xxxxxx, 2xxxxxx and 3xxxxxx.
                val code = value.statusCode
                // Each range excludes its round lower bound, and until excludes the upper one, so
                // 1000000, 2000000 and 3000000 match nothing. For example, 2500123 is stored in
                // secondErrorCode and 0 leaves all three codes unchanged. A later code in the same
                // range overwrites the earlier one.
                when (code) {
                    in 1000001 until 2000000 -> firstErrorCode.element = code
                    in 2000001 until 3000000 -> secondErrorCode.element = code
                    in 3000001 until 4000000 -> thirdErrorCode.element = code
                }
                // Server process info is logged only for status 5 while the context is not yet
                // finished.
                if (context.status == 5 && context.isFinished.not()) {
                    value.serverProcessInfo?.let { serverProcessInfo ->
                        ActionLogger.logAction(context.conversationId()) { it.serverProcessInfo = serverProcessInfo }
                    }
                }
                when (value.event) {
                    1 -> {
                        StreamCallbacks.onStart.invoke()
                        contextRef.element = null
                        val onFirstChunk = context.onFirstChunk
                        if (onFirstChunk != null) {
                            onFirstChunk.invoke()
                        }
                        val chunkMessage = value.messages
                        if (chunkMessage != null) {
                            // A server status of 1 becomes local status 2 before the message is
                            // prepared and bound.
                            if (chunkMessage.serverStatus == 1) {
                                chunkMessage.status = 2
                            }
                            chunkMessage.chunkIndex = 0
                            messagePresenter.prepareMessage(chunkMessage, false, false)
                            // Copies the multi-language key from the request message's feed onto
                            // the chunk message, but only when the request carries a valid key.
                            val interferenceKey = context.message.feed()?.msgExt?.get("multi_language_interfere_key")
                            if (StringUtils.isValid(interferenceKey)) {
                                chunkMessage.feed()?.msgExt?.set("multi_language_interfere_key", context.message.feed()?.msgExt?.get("multi_language_interfere_key") ?: "")
                            }
                            // The code excludes the second range. For example, first=1000005 and
                            // third=0 bind with 1000005.
                            messagePresenter.bindMessage(chunkMessage, context, max(firstErrorCode.element, thirdErrorCode.element), itemRef = itemRef, extra = value.extra)
                            // A server status of 4 records this message as the final one, and
                            // event 6 receives the same holder.
                            if (chunkMessage.serverStatus == 4) {
                                finalMessage.element = chunkMessage
                            }
                            messagePresenter.afterBind(context)
                        }
                    }
                    2 -> {
                        contextRef.element = null
                        // The last argument tells handleFailure whether some message was already
                        // bound during this stream.
                        messagePresenter.handleFailure(context, max(firstErrorCode.element, thirdErrorCode.element), value.statusMessage, itemRef, lastMessageRef.element != null)
                        messagePresenter.finishChunk(context, false)
                    }
                    3 -> {
                        responseHandler.element.handleMessages(value, value.messages, ChunkResultHandler(lastMessageRef, value, extraTracker, messagePresenter, context, secondErrorCode, thirdErrorCode, itemRef, streamConfig))
                    }
                    4 -> {
                        // Unless the default handler is forced, an upgrade flag replaces a
                        // single-answer handler with a multi-answer one on the presenter. The
                        // shared responseHandler then points at the presenter's handler, so later
                        // events and onComplete go through it.
                        if (!useDefaultHandler) {
                            if (value.multiAnswerUpgrade && messagePresenter.chunkHandler is SingleAnswerChunkHandler) {
                                messagePresenter.chunkHandler = MultiAnswerChunkHandler()
                            }
                            responseHandler.element = messagePresenter.chunkHandler
                        }
                        responseHandler.element.addResultAlt(value, lastMessageRef.element, MessageChunkHandler(lastMessageRef, value, messagePresenter, context, streamConfig, secondErrorCode, thirdErrorCode, itemRef))
                    }
                    5 -> {
                        // Events 5, 6, 8, 9 and 10 hand their work to addResult as a callback, so
                        // the active handler decides when that work runs relative to other chunks.
                        responseHandler.element.addResult(value, lastMessageRef.element) {
                            messagePresenter.handlePatchChunk(lastMessageRef.element, value, context, secondErrorCode, thirdErrorCode, itemRef)
                        }
                    }
                    6 -> {
                        val block = ChunkEventAnswerMessage(context, lastMessageRef, finalMessage, messagePresenter, value, thirdErrorCode, itemRef)
                        responseHandler.element.addResult(value, lastMessageRef.element) { block.invoke() }
                    }
                    7 -> {
                        contextRef.element = null
                        // Event 7 acknowledges the upstream messages: a message whose uuid matches
                        // the acknowledgement takes the server's ids, and the others are re-bound
                        // unchanged.
                        for (up in context.upSyncRequest.messages) {
                            val passthrough = up.message
                            if (passthrough != null) {
                                val ackMessage = value.messages
                                if (passthrough.uuid == ackMessage?.uuid) {
                                    // Missing acknowledgement fields fall back to an empty string,
                                    // or to 0 for the sequence.
                                    passthrough.msgId = ackMessage?.msgId ?: ""
                                    passthrough.serverSeq = ackMessage?.serverSeq ?: 0L
                                    passthrough.replyMsgId = ackMessage?.replyMsgId ?: ""
                                    passthrough.replyUuid = ackMessage?.replyUuid ?: ""
                                }
                                // Under status 4 or 9, a card type 54 message that still has no
                                // msgId after the ack is skipped entirely and is not bound.
                                if (context.status == 4 || context.status == 9) {
                                    val feed = passthrough.feed()
                                    if (feed != null && feed.cardType == 54 && passthrough.msgId.length == 0) {
                                        continue
                                    }
                                }
                                messagePresenter.prepareUpdate(passthrough, false)
                                // Messages the presenter recognises as the user's own are marked
                                // with status 2 before binding.
                                if (messagePresenter.isSelfMessage(passthrough)) {
                                    passthrough.status = 2
                                }
                                messagePresenter.bindMessage(passthrough, context, max(firstErrorCode.element, thirdErrorCode.element), itemRef = itemRef, extra = value.extra)
                                messagePresenter.afterBind(context)
                            }
                        }
                    }
                    8 -> {
                        responseHandler.element.addResult(value, lastMessageRef.element) {
                            messagePresenter.updateContent(value, secondErrorCode, thirdErrorCode, context, itemRef)
                        }
                    }
                    9 -> {
                        responseHandler.element.addResult(value, lastMessageRef.element) { context.handleNotify(value) }
                    }
                    10 -> {
                        responseHandler.element.addResult(value, lastMessageRef.element) {
                            messagePresenter.handleBotProcess(context, value, lastMessageRef.element)
                        }
                    }
                }
                // Runs after every non-null event, including a failure event 2.
                messagePresenter.refreshUi(context, lastMessageRef.element, value.messages)
                // The FeedStatusSetting switch chooses whether the status comes from the message's
                // display status or from its feed status.
                val status = if (!FeedStatusSetting.isEnabled()) {
                    value.messages?.displayStatus()
                } else {
                    value.messages?.feed()?.status
                }
                // The result listener is not told about failure events or about chunks whose
                // status is 4; a null status still notifies it.
                if (value.event != 2 && status != 4) {
                    context.resultListener?.onResult(value)
                }
                messagePresenter.syncStatus(value, null)
                return
            }
        }
    }
    override fun onFailed(e: Throwable?) {
        StreamCallbacks.onError.invoke(e)
        if (context.status == 5) {
            val itemRef = context.itemRef()
            // Uses the highest code of all three ranges. If none was recorded, for example all
            // three are 0, the code becomes -1.
            var code = max(firstErrorCode.element, max(secondErrorCode.element, thirdErrorCode.element))
            if (code <= 0) {
                code = -1
            }
            // Only the first three stack frames go into the reported message, which keeps the text
            // short.
            val stack = e?.stackTrace?.take(3)?.joinToString()
            val message = "onFailed: ${e?.message}; $stack"
            val onStreamResult = StreamCallbacks.onStreamResult
            if (onStreamResult != null) {
                onStreamResult.invoke(TakoBaseResponse(null, code, message), itemRef.info.enterFrom, itemRef.requestId, context.botHandler.botSessionId ?: "", context.botHandler.botPrompt ?: "")
            }
            EventTracker.track("stage_sug_fetch_failed", message, false, false)
            if (context.isFinished.not()) {
                val conversationId = context.conversationId()
                if (StringUtils.isValid(conversationId) && conversationId != null) {
                    ActionLogger.logAction(conversationId) { it.errorCode = code }
                    ActionLogger.flush(conversationId)
                }
            }
        }
        val safeError = e ?: RuntimeException("unknown stream error")
        // Log texts are built but not emitted.
        val failedLog = { "onFailed tag: ${logId.element} codes: ${firstErrorCode.element}/${secondErrorCode.element} msg: ${safeError.message}" }
        val failedMessageLog = { "onFailed status: ${context.status} message: ${lastMessageRef.element?.uuid} error: $safeError" }
        // A context that never got a response fails with code -1 and the exception's text.
        contextRef.element?.let {
            messagePresenter.handleFailure(
                it,
                -1,
                e.toString(),
                context.itemRef().copy(logId = logId.element, message = context.message),
                lastMessageRef.element != null
            )
        }
        // Any message already shown is switched to an error state and rebound with -1.
        lastMessageRef.element?.let {
            messagePresenter.prepareForError(it, streamConfig, context)
            val itemRef = context.itemRef().copy(logId = logId.element, message = context.message)
            messagePresenter.bindMessage(it, context, -1, e.toString(), itemRef)
        }
        // Publishes state 4 built from the bot handler with an empty map. The chunk is then
        // finished before the UI refresh, which passes no chunk messages.
        messagePresenter.updateState(messagePresenter.buildState(context.botHandler, false, 4, LinkedHashMap()))
        messagePresenter.finishChunk(context, false)
        messagePresenter.refreshUi(context, lastMessageRef.element, null)
    }
    override fun onComplete() {
        // The first range is left out here. For example, second=0 and third=3000002 give 3000002,
        // and with nothing recorded the result is 0.
        val errorCode = max(secondErrorCode.element, thirdErrorCode.element)
        // Log text is built but not emitted.
        val completeLog = { "onComplete tag: ${logId.element} message: ${lastMessageRef.element?.uuid} codes: ${firstErrorCode.element}/${secondErrorCode.element} errorCode: $errorCode" }
        StreamCallbacks.onResponse.invoke(TakoBaseResponse(null, errorCode, ""))
        if (context.status == 5) {
            val itemRef = context.itemRef()
            val onStreamResult = StreamCallbacks.onStreamResult
            if (onStreamResult != null) {
                onStreamResult.invoke(
                    TakoBaseResponse(null, errorCode, ""),
                    itemRef.info.enterFrom,
                    itemRef.requestId,
                    context.botHandler.botSessionId ?: "",
                    context.botHandler.botPrompt ?: ""
                )
            }
            // A successful fetch is logged only if the context has not finished yet and its
            // conversation id is valid.
            if (context.isFinished.not()) {
                val conversationId = context.conversationId()
                if (StringUtils.isValid(conversationId) && conversationId != null) {
                    ActionLogger.logAction(conversationId) { it.fetchSuccess = true }
                }
            }
            EventTracker.track("stage_sug_fetch_success", null, false, false)
        }
        // The answer-complete callback goes through the active handler, so any results it still
        // holds can be processed first.
        responseHandler.element.onStreamComplete { messagePresenter.onAnswerComplete(context) }
        // Unlike onNext, this syncs from the last bound message rather than from a chunk.
        messagePresenter.syncStatus(null, lastMessageRef.element)
        messagePresenter.refreshUi(context, lastMessageRef.element, null)
    }
}
