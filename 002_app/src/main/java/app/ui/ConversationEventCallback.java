/*
 * Function1 that, given a ConversationResult, looks up the session for a fixed conversation id and
 * passes the result to it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationEventCallback extends LambdaBase implements Function1 {
   public final ConversationManager2 manager;
   public final String conversationId;

   @Override
   public final Object invoke(Object input) {
      // The cast throws ClassCastException if any other input type arrives; the return is always
      // Unit.
      ConversationResult result = (ConversationResult)input;
      this.manager.getSession(this.conversationId).dispatchResult(result);
      return Unit.INSTANCE;
   }

   public ConversationEventCallback(ConversationManager2 manager, String conversationId) {
      super(1);
      this.manager = manager;
      this.conversationId = conversationId;
   }
}
