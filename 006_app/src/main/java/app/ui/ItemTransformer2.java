/*
 * Coroutine-style API call that deletes the given chat conversations and reports a
 * DeleteConversationsResult.
 */
package app.ui;

import java.util.List;

public interface ItemTransformer2 extends ApiComponent {
   Object deleteConversations(List<ChatListDeleteTarget> conversations, CoroutineContinuation<? super DeleteConversationsResult> continuation);
}
