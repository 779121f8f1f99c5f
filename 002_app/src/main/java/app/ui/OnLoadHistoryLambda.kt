/*
 * Loads one more page of chat history for the view model and hands the load result back to a
 * waiting continuation. It reads the current list state and picks an anchor message. It then
 * builds a 20-message request whose callback resumes the continuation, and submits that request to
 * the session's message handler.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * MessageViewModel onLoadHistory coroutine body.
 * Requests 20 history messages anchored at the first loaded message item,
 * or an unanchored page when there is no such item.
 */
class OnLoadHistoryLambda(
    val viewModel: MessageViewModel,
    private val continuation: Continuation<LoadResult<Boolean>>
) {
    suspend fun invoke() {
        MethodTrace.begin("MessageViewModel@2947.onLoadHistory$1")
        // filterIsInstance keeps only MessageItem entries, so the anchor is the first message row
        // and not any other row type.
        val existingItems = viewModel.getState_2().listState.messageItems.filterIsInstance<MessageItem>()
        val lastItem = existingItems.firstOrNull()
        val lastMessage = lastItem?.message
        val session = viewModel.session
        // An anchored request needs both a message and a session. An empty list or a message-less
        // first item falls to the unanchored request below.
        if (lastMessage != null && session != null) {
            val request = MessageRequests.create(20, session, lastMessage) { result: LoadResult<Boolean> ->
                continuation.resume(result)
            }
            session.messageHandler.process(request)
        } else {
            // If there is no session, nothing is sent and this method never resumes the
            // continuation.
            viewModel.session?.let { fallbackSession ->
                val request = MessageRequests.create(20, fallbackSession, null) { result: LoadResult<Boolean> ->
                    continuation.resume(result)
                }
                fallbackSession.messageHandler.process(request)
            }
        }
        MethodTrace.end("MessageViewModel@2947.onLoadHistory$1")
    }
}
