/*
 * Coroutine body that hands a preset chat peer to a query callback. create copies the captured
 * callback and peer into a new instance for the given continuation. invoke creates one such
 * instance and runs its invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.sdk.chat.user.IQueryChatWrapperCallback$queryBot$1$1$1",
   f = "IQueryChatWrapperCallback.kt",
   l = {},
   m = "invokeSuspend"
)
public final class QueryBotResultLambda extends CoroutineLambda implements Function2 {
   // Receives the peer once the body runs.
   public final QueryChatWrapperCallback $callback;
   public final ChatItem $chatPeer;

   public QueryBotResultLambda(QueryChatWrapperCallback callback, ChatItem chatPeer, CoroutineContinuation<? super QueryBotResultLambda> continuation) {
      // The arity of 2 matches the two-argument invoke from Function2.
      super(2, (CoroutineContinuation) continuation);
      this.$callback = callback;
      this.$chatPeer = chatPeer;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new QueryBotResultLambda(this.$callback, this.$chatPeer, (CoroutineContinuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SuspendBody) (Object) this.create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // begin and end bracket the callback under the same trace label.
      TraceLogger.begin("IQueryChatWrapperCallback@7c52.queryBot$1$1$1");
      SuspendIntrinsics.coroutineSuspended();
      // If this throws, onResult is never called and TraceLogger.end is not reached.
      ResultChecks.throwIfFailure(result);
      this.$callback.onResult(this.$chatPeer);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("IQueryChatWrapperCallback@7c52.queryBot$1$1$1");
      return unit;
   }
}
