/*
 * Function1 that takes a ResponseCallback and requests the detail of one fixed conversation
 * through the manager's conversationApi, leaving the reply to that callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationIdSyncCallback extends LambdaBase implements Function1 {
   public final ConversationManager2 manager;
   public final String conversationId;

   @Override
   public final Object invoke(Object input) {
      ResponseCallback callback = (ResponseCallback)input;
      // The conversation id comes from construction, so repeated invocations always query the same
      // conversation.
      this.manager.conversationApi.fetchConversationDetail(this.conversationId, callback);
      return Unit.INSTANCE;
   }

   public ConversationIdSyncCallback(ConversationManager2 manager, String conversationId) {
      super(1);
      this.manager = manager;
      this.conversationId = conversationId;
   }
}
