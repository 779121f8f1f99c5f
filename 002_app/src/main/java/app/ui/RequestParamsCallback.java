/*
 * Function1 that takes a ResponseCallback and issues the conversationApi request for conversations
 * with extension data, using the type, conversation id and both extension fields of fixed request
 * params.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestParamsCallback extends LambdaBase implements Function1 {
   public final ConversationManager2 manager;
   public final ConversationRequestParams params;

   @Override
   public final Object invoke(Object input) {
      ResponseCallback callback = (ResponseCallback)input;
      ConversationApi api = this.manager.conversationApi;
      ConversationRequestParams requestParams = this.params;
      // The callback goes third, between the id and the two extension fields, in the order this
      // API call takes them.
      api.fetchConversationsWithExt(requestParams.type, requestParams.conversationId, callback, requestParams.persistentExt, requestParams.transientExt);
      return Unit.INSTANCE;
   }

   public RequestParamsCallback(ConversationManager2 manager, ConversationRequestParams params) {
      super(1);
      this.manager = manager;
      this.params = params;
   }
}
