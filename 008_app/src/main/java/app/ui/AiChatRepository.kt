/*
 * Connects AI chat to IM and streaming services. A conversation without a short id is resolved
 * through an IM fetcher. IM messages are sent and then awaited until acknowledged. Streaming
 * replies run on the repository's own IO scope, where each service snapshot becomes a UI snapshot
 * passed to the callbacks. An error or finished status also emits a terminal event.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.send.service.IMSendMessageService
import com.ss.android.ugc.aweme.im.streaming.sugar.IStreamingAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class AiChatRepository(
    private val streamingAbility: IStreamingAbility,
) : ChatRepository {
    /**
     * SupervisorJob keeps one failing stream from cancelling the scope or other streams launched
     * on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.IoDispatcher)

    private val imConversationFetcher = ImConversationFetcher(0)

    override suspend fun fetchConversation(conversation: ChatConversation): ChatConversation {
        return loadConversation(conversation)
    }

    override fun startStreaming(
        request: StreamRequest,
        callbacks: StreamCallbacks,
    ): StreamHandle {
        // The event returned by collectStream is dropped here; callers see results only through
        // the callbacks, and can hold the job through StreamHandle.
        val job =
            scope.launch {
                collectStream(
                    nestedMessageId = request.nestedMessageId,
                    events = streamingAbility.stream(request),
                    initialSnapshot = request.initialSnapshot,
                    callbacks = callbacks,
                )
            }
        return StreamHandle(job)
    }

    override suspend fun sendImMessage(request: ImMessageRequest): SendResult {
        AiChatLogs.log(
            AiLogChannel.BUSINESS,
            "[AIAssistant][Android][IMMessage]",
            "sendImMessage start conversationId=${request.target.conversationId} shortId=${request.target.shortId} scene=${request.message.scene}",
        )
        // The callback completes this subject with the service's response, and the wait below
        // suspends on it.
        val ack = SubjectFactory.create<MessageResp>()
        val sendRequest =
            SendRequest(
                message = request.message,
                callback = SendMessageCallback(request.message.replyUuid, ack),
            )

        AiChatLogs.log(
            AiLogChannel.BUSINESS,
            "[AIAssistant][Android][IMMessage]",
            "send request start replyUuid=${request.message.replyUuid} scene=${request.message.scene}",
        )
        // A missing SPI throws IllegalStateException before anything is sent.
        val iMSendMessageService =
            checkNotNull(pluggableSpiForReal(IMSendMessageService::class.java)) {
                "IMSendMessageService SPI not registered"
            }
        iMSendMessageService.sendMessageAsync(sendRequest)
        // If no acknowledgement arrives within 30,000 ms, TimeoutCancellationException propagates
        // to the caller and the success log is skipped.
        val response = withTimeout(30_000) { ack.asDeferred.await() }
        AiChatLogs.log(
            AiLogChannel.BUSINESS,
            "[AIAssistant][Android][IMMessage]",
            "send request success replyUuid=${request.message.replyUuid} sendUuid=${response.uuid} sendMsgId=${response.msgId}",
        )
        return SendResult(uuid = response.uuid, msgId = response.msgId)
    }

    private suspend fun loadConversation(conversation: ChatConversation): ChatConversation {
        // A conversation that already has a short id is returned unchanged, without a fetch.
        if (conversation.shortId != null) {
            return conversation
        }
        // A null fetch result raises IllegalStateException through error().
        val resolvedConversation =
            imConversationFetcher.fetch(conversation.conversationId)
                ?: error("IM conversation unavailable: ${conversation.conversationId}")
        AiChatLogs.log(
            AiLogChannel.BUSINESS,
            "[AIAssistant][Android][Conversation]",
            "fetchImConversation success conversationId=${resolvedConversation.conversationId} shortId=${resolvedConversation.conversationShortId}",
        )
        // Id and short id come from the fetched conversation, while flag and extra are kept from
        // the input.
        return ChatConversation(
            conversationId = resolvedConversation.conversationId,
            shortId = resolvedConversation.conversationShortId,
            flag = conversation.flag,
            extra = conversation.extra,
        )
    }

    private suspend fun collectStream(
        nestedMessageId: String,
        events: Flow<ChatStreamSnapshot>,
        initialSnapshot: ChatStreamSnapshot,
        callbacks: StreamCallbacks,
    ): ChatEvent {
        var finalEvent: ChatEvent? = null
        events.collect { snapshot ->
            val uiSnapshot = snapshot.toSnapshot()
            // The error branch is tested first, so a non-zero code or a non-blank message counts
            // as failure even when the status is finished.
            when {
                snapshot.errorCode != 0 || snapshot.errorMsg.isNotBlank() -> {
                    // For example, errorCode 5 with a blank message gives ChatFailure("AI Chat
                    // stream failed", 5).
                    val message = snapshot.errorMsg.ifBlank { "AI Chat stream failed" }
                    finalEvent = ChatFailure(message = message, errorCode = snapshot.errorCode)
                    // In both terminal branches the snapshot is delivered before the event.
                    // Collection continues afterwards, so a later terminal snapshot replaces
                    // finalEvent.
                    callbacks.onSnapshot(uiSnapshot)
                    callbacks.onEvent(requireNotNull(finalEvent))
                }

                snapshot.status == "finished" -> {
                    // Markdown and text blocks are concatenated, with text preferred over a String
                    // content. Blocks "Hi" and " there" give "Hi there", and null blocks give "".
                    val textContent =
                        uiSnapshot.blocks
                            ?.filter { it.type == "markdown" || it.type == "text" }
                            ?.mapNotNull { it.text ?: (it.content as? String) }
                            ?.joinToString(separator = "")
                            .orEmpty()
                    val recommendedQuestions =
                        uiSnapshot.metadata?.tryparse<List<String>>("recommend_questions").orEmpty()
                    finalEvent =
                        ChatFinished(
                            content = textContent,
                            recommendedQuestions = recommendedQuestions,
                        )
                    callbacks.onSnapshot(uiSnapshot)
                    callbacks.onEvent(requireNotNull(finalEvent))
                }

                else -> {
                    callbacks.onSnapshot(uiSnapshot)
                }
            }
        }
        // If the flow ends without an error or finished snapshot, the result is a failure with
        // code 0.
        return finalEvent ?: ChatFailure("AI Chat streaming ended unexpectedly", 0)
    }
}
