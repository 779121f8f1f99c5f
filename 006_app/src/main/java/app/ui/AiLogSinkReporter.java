/*
 * When a conversation closes, looks up the chat message store and, if one is registered, calls
 * removeMessages for that conversation with a null second argument.
 */
package app.ui;

public final class AiLogSinkReporter implements LogSink {
   public static final AiLogSinkReporter INSTANCE = new AiLogSinkReporter();

   @Override
   public final void onConversationClosed(String conversationId) {
      ChatMessageStore store = ServiceLocator15.getService(ChatMessageStore.SERVICE_KEY);
      if(store != null) {
         store.removeMessages(conversationId, null);
      }

   }
}
