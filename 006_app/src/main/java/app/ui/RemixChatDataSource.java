/*
 * Chat list data API. It exposes the list state as a StateFlow, plus suspending calls to load
 * history, refresh, send a filtered request and delete a list of messages.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemixChatDataSource extends ApiComponent {

    StateFlow2<ChatListState3> getState();

    Object loadHistory(Continuation<? super Unit> continuation);

    Object refreshConversation(Continuation<? super Unit> continuation);

    Object sendRequest(ConversationFilter3 filter, Continuation<? super Unit> continuation);

    Object deleteMessages(List<String> list, Continuation<? super Unit> continuation);

}
