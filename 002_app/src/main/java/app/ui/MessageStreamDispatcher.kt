/*
 * Runs one streaming request for a MessageOperatorHandler. It cancels any stream still running,
 * opens a new one and subscribes a StreamEventListener that shares mutable Ref holders with this
 * class. Those holders carry the text, lengths, event count, handled flag, pending message and
 * pending request, so the listener and the failure path see the same progress. The companion
 * helpers take the same holders. completeMessage sets the handled flag, and dispatchIfPending
 * checks that flag to decide how a failure is reported.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.Extra
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageRemote
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class MessageStreamDispatcher(
    val handler: MessageOperatorHandler,
    val request: MessageRequest,
    val pendingRequestRef: ObjectRef<MessageRequest>,
) {

    suspend operator fun invoke() {
        // Captured once up front and passed to both the listener and the failure helpers.
        val state = handler.currentState()
        val pendingMessageRef = ObjectRef<Message>()
        if (handler.activeStream != null) {
            val activeStreamUuid = handler.activeStreamUuid
            val activeMessage = handler.activeStreamMessage
            // Before cancelling, the running message's non-empty uuid is recorded once in the
            // shared knownUuids list.
            activeMessage?.uuid?.takeIf { it.isNotEmpty() }?.let { uuid ->
                val knownUuids = MessageSession.knownUuids
                if (!knownUuids.contains(uuid)) {
                    knownUuids.add(uuid)
                }
            }
            // A stream is still running: cancel it before starting the new one
            handler.activeStream?.let { stream ->
                stream.cancelled = true
                stream.call.cancel()
            }
            // Clearing the handler's active-stream fields lets the new stream below claim them.
            handler.activeStream = null
            handler.activeStreamUuid = ""
            // Prefers the running message's own replyUuid and falls back to the stream's uuid; if
            // both are empty the result is null.
            val replyUuid = activeMessage?.replyUuid?.takeIf { it.isNotEmpty() }
                ?: activeStreamUuid.takeIf { it.isNotEmpty() }
            request.replyContext = handler.createReplyContext(activeMessage, replyUuid)
        } else {
            // Without a running stream, a reply context is built only from the request's source
            // message, if it has one.
            val sourceMessage = request.sourceMessage
            if (sourceMessage != null) {
                val replyUuid = sourceMessage.replyUuid.takeIf { it.isNotEmpty() }
                request.replyContext = handler.createReplyContext(sourceMessage, replyUuid)
            }
        }

        val textLengthRef = IntRef()
        val thinkingLengthRef = IntRef()
        val eventCountRef = IntRef()
        val textRef = ObjectRef<String>()
        // Starts empty so the failure path can copy it into track info even when no event has
        // arrived.
        textRef.element = ""
        val handledFlag = BooleanRef()
        ChatLogger.log(false) { "dispatchStream request=$request" }
        val streamRef = ObjectRef<StreamCall>()
        try {
            val ticket = MessageRemote.requestStream(request)
            val stream = MessageRemote.openStream(ticket)
            streamRef.element = stream
            // A null stream is neither registered nor subscribed to, and the method then returns
            // without error.
            if (stream != null) {
                val uuid = request.message.uuid
                handler.activeStream = stream
                handler.activeStreamUuid = uuid
            }
            val source = streamRef.element?.let { awaitResponse(it.call) }
            source?.subscribe(
                StreamEventListener(
                    streamRef,
                    textRef,
                    request,
                    pendingMessageRef,
                    pendingRequestRef,
                    textLengthRef,
                    thinkingLengthRef,
                    eventCountRef,
                    handler,
                    handledFlag,
                    state,
                    ticket,
                )
            )
        } catch (e: Throwable) {
            // Each failure first ends the stream, whose holder is still null if opening it threw.
            handler.finishStream(streamRef.element, null)
            // When the stream reports the throwable as its own cancellation, the pending request's
            // message is resent with status 16 and error code 0. The rest of the failure handling,
            // including onStreamEnd, is then skipped.
            if (streamRef.element?.isCancelledBy(e) == true) {
                pendingRequestRef.element?.let { pending ->
                    val message = pending.message
                    message.status = 16
                    message.errorCode = 0
                    val trackInfo = pending.trackInfo()
                    handler.sendMessage(message, pending, 0, "", trackInfo, null)
                }
                return
            }
            // Track info carries whatever text had arrived before the failure.
            val trackInfo = request.trackInfo().copy(textRef.element, request.message)
            val errorMessage = e.message ?: ""
            // If the message was already handled, only the pending message is resent as failed.
            // Otherwise the pending request is reported with code -1 and the pending message is
            // resent with the error text.
            if (!dispatchIfPending(handledFlag, request, handler, state, errorMessage, trackInfo, pendingMessageRef.element)) {
                pendingRequestRef.element?.let {
                    handler.notifyFailure(it, -1, errorMessage, trackInfo)
                }
                pendingMessageRef.element?.let {
                    handler.markPendingSend(it, state)
                    handler.sendMessage(it, request, -1, errorMessage, trackInfo, null)
                }
            }
            ChatLogger.log(false) { "dispatchStream failed" }
            // Runs on every failure that is not a cancellation, after all notifications.
            handler.onStreamEnd(request)
        }
    }

    companion object {

        fun dispatchIfPending(
            handledFlag: BooleanRef,
            request: MessageRequest,
            handler: MessageOperatorHandler,
            state: StreamHandle,
            errorMessage: String,
            trackInfo: TrackInfo,
            outMessage: Message?
        ): Boolean {
            // Returns false with no side effects until completeMessage has set the flag; true
            // tells the caller to skip its own failure reporting.
            if (!handledFlag.element) return false

            outMessage?.let {
                handler.markPendingSend(it, state)
                handler.sendMessage(it, request, -1, errorMessage, trackInfo, null)
            }
            return true
        }

        fun completeMessage(
            handledFlag: BooleanRef,
            request: MessageRequest,
            pendingRequestRef: ObjectRef<MessageRequest>,
            handler: MessageOperatorHandler,
            trackInfo: TrackInfo,
            maybeTargetId: String?,
            index: Int,
            extra: Extra?
        ) {
            handledFlag.element = true
            // Empty ids and "0" are not real message ids
            val targetId = maybeTargetId?.takeIf { it.isNotEmpty() && it != "0" }
            // True only for a usable id that differs from the current msgId, e.g. msgId "7" with
            // target "9" gives true, target "7" gives false.
            val idChanged = targetId != null && request.message.msgId != targetId
            if (targetId != null) {
                request.message.msgId = targetId
            }
            // Clearing the pending request keeps a later cancellation failure from resending it.
            pendingRequestRef.element = null
            val message = request.message
            val status = message.status
            // Status 16 is left alone and nothing is sent. Status 2 is resent only when the id
            // changed, and any other status is moved to 2 and sent.
            if (status == 16) return
            if (status != 2) {
                message.status = 2
            } else if (!idChanged) {
                return
            }
            message.errorCode = 0
            handler.sendMessage(message, request, index, "", trackInfo, extra)
        }

        fun handleEmptyFeed(
            handledFlag: BooleanRef,
            request: MessageRequest,
            pendingRequestRef: ObjectRef<MessageRequest>,
            handler: MessageOperatorHandler,
            outMessage: Message?,
            trackInfo: TrackInfo
        ) {
            // Nothing happens without an outMessage and its mixFeed.
            val feed = outMessage?.mixFeed() ?: return
            // A feed with empty text completes only when some thinking summary entry is non-blank,
            // it has a commerce card, or forceDisplay is true; non-empty text always completes.
            if (feed.text.isEmpty()) {
                if (feed.thinkingSummary.any { !it.isBlank() }) {
                    // Completion uses the reply message id and index 0, with no extra.
                    completeMessage(handledFlag, request, pendingRequestRef, handler, trackInfo, outMessage.replyMsgId, 0, null)
                    return
                }
                if (feed.commerceLynxCard == null && feed.forceDisplay != true) return
            }

            completeMessage(handledFlag, request, pendingRequestRef, handler, trackInfo, outMessage.replyMsgId, 0, null)
        }
    }
}
