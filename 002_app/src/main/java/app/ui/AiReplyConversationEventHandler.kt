package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.AiReplySingleChatRoomViewModel
import kotlinx.coroutines.launch

/**
 * Forwards conversation events to the AI reply chat room view model.
 */
class AiReplyConversationEventHandler(
    private val receiver: AiReplySingleChatRoomViewModel
) : Function1<ConversationEvent, Unit> {

    override fun invoke(event: ConversationEvent) {
        if (event is ConversationChangedEvent) {
            // Events for other conversations are ignored.
            if (event.conversation.conversationId == receiver.conversationId) {
                // Restart the job for the changed conversation
                receiver.conversationJob?.cancel(null)
                // The previous job is cancelled first so at most one job per view model handles
                // conversation changes. It ends when viewModelScope is cleared.
                receiver.conversationJob = receiver.viewModelScope.launch(
                    block = AiReplyConversationChangedCoroutine(receiver, event)
                )
            }
        }
    }
}
