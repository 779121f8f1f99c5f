/*
 * Looks up the follow status of the user behind the canvas context's parent conversation and, when
 * one is found, stores it under "follow_status" in a shared concurrent attribute map. The chain
 * runs from the message store to the conversation, then through the contact util service to an
 * IMUser, then through the contact API's repository to the status string. Any missing link quietly
 * ends the lookup and leaves the map as it was. It runs as a two-argument suspend function whose
 * first argument is not used.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasContextExtKt$withAsyncFollowStatus$1",
   f = "AiCanvasContextExt.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FollowStatusLambda extends SuspendLambda implements Function2 {
   public final AiCanvasContext chatInfo;
   public final ConcurrentHashMap<String, Object> attributes;

   public FollowStatusLambda(AiCanvasContext chatInfo, ConcurrentHashMap<String, Object> attributes, Continuation<? super FollowStatusLambda> continuation) {
      super(2, continuation);
      this.chatInfo = chatInfo;
      this.attributes = attributes;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AiCanvasContext chatInfo = this.chatInfo;
      ConcurrentHashMap<String, Object> attributes = this.attributes;
      Continuation continuation = completion;
      return (Continuation)(new FollowStatusLambda(chatInfo, attributes, continuation));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((FollowStatusLambda)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AiCanvasContextExtKt@dd01.withAsyncFollowStatus$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      String conversationId = this.chatInfo.parentConversationId;
      ImMessageStore store = ServiceLocator.get(ImMessageStore.KEY);
      // The store and the parent conversation id must both be present, and b0.LJJJJIZL must report
      // false for the id, before any lookup happens.
      if (store != null && !b0.LJJJJIZL(conversationId) && conversationId != null) {
         Conversation conversation = store.findMessage(conversationId);
         if (conversation != null) {
            IIMContactUtilService contactUtils = ContactServiceProvider.get();
            if (contactUtils != null) {
               IMUser imUser = contactUtils.toIMUser(conversation);
               if (imUser != null) {
                  IMContactApi contactApi = ContactApiProvider.get();
                  if (contactApi != null) {
                     ContactRepository repository = contactApi.getContactRepository();
                     if (repository != null) {
                        String followStatus = repository.getFollowStatus(imUser);
                        if (followStatus != null && !b0.LJJJJIZL(followStatus)) {
                           // The map is the caller's own instance, so the write is visible to it;
                           // nothing here removes the key, so an earlier value stays when no
                           // status is found.
                           this.attributes.put("follow_status", followStatus);
                        }
                     }
                  }
               }
            }
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("AiCanvasContextExtKt@dd01.withAsyncFollowStatus$1");
      return unit;
   }
}
