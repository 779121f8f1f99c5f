/*
 * Runs one streamed chunk request and turns any failure into error reports. It loads the
 * conversation, opens the stream and picks a handler. A handler built from the feed text is tried
 * first for type 1 requests; otherwise StreamRequestHelper builds one. The handler is then
 * observed by a StreamChunkObserver. That observer receives the same text, message, feed and code
 * refs that the catch block reads afterwards. onFinish is invoked on the success path and again at
 * the end of the error path.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import kotlin.jvm.internal.AwS33S0001000_33_I1
import kotlin.jvm.internal.AwS423S0200000_27_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.Ref
import unnamed.ChunkContext
import unnamed.ConversationRef
import unnamed.ItemRef
import java.util.LinkedHashMap

suspend fun dispatchStream(
    messageManager: MessageManager2,
    request: ChunkContext,
    requestRef: Ref.ObjectRef<ChunkContext>,
    callbackRef: Ref.ObjectRef<ChunkResultHandler2>,
    enableCallback: Boolean
) {
    TraceLogger.begin("MessageOperatorHandler@b589.dispatchStream\$1")
    val conversation: ConversationRef = messageManager.loadConversation()
    // Starts empty, so the error path passes "" to copyWith when no text was stored in the ref.
    val textRef = Ref.ObjectRef<String>()
    textRef.element = ""
    val messageRef = Ref.ObjectRef<Message?>()
    val feedRef = Ref.ObjectRef<TakoMixFeed?>()
    // These three codes start at 0 and are only combined in the catch block to pick the reported
    // error code.
    val streamCode = Ref.IntRef()
    val chunkCode = Ref.IntRef()
    val serverCode = Ref.IntRef()
    AwS530S0100000_27_I1(request, 542)
    try {
        val extra = TakoVideoRepository.openStream(request, null)
        AwS429S0200000_33_I1(request, conversation, 20)
        var handler: RequestInfoHolder? = null
        // Only type 1 requests try the action handler; a missing feed or feed text gives an empty
        // string.
        if (request.type == 1) {
            val feed: TakoMixFeed? = request.message.mixFeed()
            val feedText = feed?.text ?: ""
            handler = TakoActionHelper.createHandler(feedText, extra)
        }
        // Falls back to the default handler when no action handler was created
        if (handler == null) {
            handler = StreamRequestHelper.createHandler(extra, request)
        }
        // When neither helper returns a handler, no observer is attached, but onFinish still runs
        // below.
        if (handler != null) {
            val responseHandler = StreamChunkObserver(textRef, request, requestRef, messageRef, messageManager, streamCode, chunkCode, serverCode, callbackRef, enableCallback, conversation, feedRef, extra)
            handler.observe(responseHandler)
        }
        val canCancel = request.callbacks.onFinish
        canCancel?.invoke()
    } catch (throwable: Throwable) {
        AwS423S0200000_27_I1(throwable, textRef, 28)
        // This reads requestRef.element, not request, so no error is reported while the ref is
        // null.
        val failedRequest: ChunkContext? = requestRef.element
        if (failedRequest != null) {
            messageManager.reportRequestError(failedRequest, -1, throwable.message ?: "", ItemRef.copyWith(request.itemRef(), textRef.element, request.message, null, null, null, 252), false)
        }
        val failedMessage = messageRef.element
        if (failedMessage != null) {
            messageManager.markMessageFailed(failedMessage, conversation, request)
            val itemRef = ItemRef.copyWith(request.itemRef(), textRef.element, request.message, null, null, null, 252)
            MessageManager2.updateMessageState(messageManager, failedMessage, request, -1, throwable.message ?: "", itemRef, null, null, 96)
        }
        // The largest positive code wins, for example stream 0, chunk 403, server 0 gives 403; all
        // zero or negative gives -1.
        var maxOf = Math.max(streamCode.element, Math.max(chunkCode.element, serverCode.element))
        if (maxOf <= 0) {
            maxOf = -1
        }
        ChunkCallbacks.onError.invoke(TakoBaseResponse(null, maxOf, throwable.message ?: ""))
        if (request.type == 5) {
            val itemRef = request.itemRef()
            // Only the first three stack frames go into the failure text sent to onFetchFailed and
            // logStage.
            val stackText = ListUtils3.join(ArrayHelper.firstItems(3, throwable.stackTrace), null, null, null, 0, null, null, 63)
            val failureText = "catch: " + throwable.message + "; " + stackText
            val failureCallback = ChunkCallbacks.onFetchFailed
            if (failureCallback != null) {
                val botChat = request.botChat
                failureCallback.invoke(TakoBaseResponse(null, maxOf, failureText), itemRef.enterInfo.enterFrom, itemRef.requestId, botChat.conversationId ?: "", botChat.botId ?: "")
            }
            ActionLogger3.logStage("stage_sug_fetch_failed", failureText, false, false)
            if (!request.suppressTracking) {
                val enterMethod = request.trackingKey()
                var trackedKey: String? = null
                // A blank tracking key means nothing is updated or submitted.
                if (StringUtils2.hasText(enterMethod)) {
                    trackedKey = enterMethod
                }
                if (trackedKey != null) {
                    ProcessEventTracker.update(trackedKey, AwS33S0001000_33_I1(maxOf, 1))
                    ProcessEventTracker.submit(trackedKey)
                }
            }
        }
        // For every request type, the error path sends the event, finishes the request as
        // unsuccessful, and then calls onFinish.
        messageManager.sendEvent(messageManager.buildEventParams(request.botChat, false, 4, LinkedHashMap()))
        messageManager.finishRequest(request, false)
        val canCancel2 = request.callbacks.onFinish
        canCancel2?.invoke()
    }
    // This sits after the try/catch, so it runs once the catch block completes without throwing.
    TraceLogger.end("MessageOperatorHandler@b589.dispatchStream\$1")
}
