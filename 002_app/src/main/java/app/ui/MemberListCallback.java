/*
 * Function1 that takes a ResponseCallback and sends a fixed list of conversations with a fixed
 * boolean to the manager's conversationApi update call, leaving the reply to that callback.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MemberListCallback extends LambdaBase implements Function1 {
   public final ConversationManager2 manager;
   public final List<Conversation> conversations;
   public final boolean flag;

   @Override
   public final Object invoke(Object input) {
      // The list reference and flag are captured at construction, so every invocation sends that
      // same list with that same flag.
      ResponseCallback callback = (ResponseCallback)input;
      this.manager.conversationApi.updateConversations(this.conversations, this.flag, callback);
      return Unit.INSTANCE;
   }

   public MemberListCallback(ConversationManager2 manager, List<Conversation> conversations, boolean flag) {
      super(1);
      this.manager = manager;
      this.conversations = conversations;
      this.flag = flag;
   }
}
