/*
 * Function1 that, given a ResponseCallback, picks a conversationApi request by the kind of target
 * held: one conversation by id, or all conversations.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchToTargetAction extends LambdaBase implements Function1 {
   public final ConversationTarget target;
   public final ConversationManager2 manager;

   @Override
   public final Object invoke(Object input) {
      ResponseCallback callback = (ResponseCallback)input;
      ConversationTarget currentTarget = this.target;
      // An id target fetches just that conversation; the callback receives the reply.
      if (currentTarget instanceof ConversationTargetId) {
         ConversationApi api = this.manager.conversationApi;
         String id = ((ConversationTargetId)currentTarget).id;
         api.fetchConversation(id, callback);
      } else {
         // A group target fetches every conversation; any other subtype is an unknown state.
         if (!(currentTarget instanceof ConversationTargetGroup)) {
            // Throwing here means a new ConversationTarget subtype must be handled above before it
            // is used.
            throw new UnknownStateException();
         }

         this.manager.conversationApi.fetchAllConversations(callback);
      }

      return Unit.INSTANCE;
   }

   public DispatchToTargetAction(ConversationTarget target, ConversationManager2 manager) {
      super(1);
      this.target = target;
      this.manager = manager;
   }
}
