/*
 * Function1 that forwards a ConversationResult to the session of a fixed conversation id, together
 * with a boolean captured when the callback was built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationFlagCallback extends LambdaBase implements Function1 {
   public final ConversationManager2 manager;
   public final String conversationId;
   public final boolean flag;

   @Override
   public final Object invoke(Object input) {
      ConversationResult result = (ConversationResult)input;
      // The flag is fixed at construction, so every invocation of one instance dispatches with the
      // same value.
      this.manager.getSession(this.conversationId).dispatchFlaggedResult(this.flag, result);
      return Unit.INSTANCE;
   }

   public ConversationFlagCallback(ConversationManager2 manager, String conversationId, boolean flag) {
      super(1);
      this.manager = manager;
      this.conversationId = conversationId;
      this.flag = flag;
   }
}
