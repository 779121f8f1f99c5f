/*
 * Coroutine body run after the IM SDK login. Inside a trace span, it empties the query-exp cache
 * when the config's forceClearEnabled is set, and otherwise asks QueryExpManager to fetch
 * experiments. It never suspends, so invokeSuspend returns Unit directly.
 */
package app.ui;

import com.bytedance.ies.im.core.bridge.init.queryexp.QueryExpManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs after SDK login: clears the query-exp cache when force clear is enabled,
 * otherwise calls {@link QueryExpManager}.
 */
@CoroutineMetadata(
   c = "com.bytedance.ies.im.core.bridge.init.queryexp.QueryExpManager$afterSDKLogin$1",
   f = "QueryExpManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class QueryExpAfterLoginJob extends SuspendLambda implements Function2 {

   public QueryExpAfterLoginJob(Continuation<? super QueryExpAfterLoginJob> completion) {
      super(2, (Continuation) completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new QueryExpAfterLoginJob((Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Continuation completion = (Continuation) p2;
      // Each invoke builds a fresh instance and runs it at once, with Unit as the resume value.
      return new QueryExpAfterLoginJob(completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("QueryExpManager@84cc.afterSDKLogin$1");
      SuspendIntrinsics.coroutineSuspended();
      // A failure carried in the resume result is rethrown before any cache or fetch work starts.
      ResultUtils.throwOnFailure(result);
      if (QueryExpConfigHolder.getConfig().forceClearEnabled) {
         // The monitor of QueryExpCache.INSTANCE is held while clearing, so other blocks that lock
         // the same object cannot interleave with the clear.
         synchronized (QueryExpCache.INSTANCE) {
            QueryExpCache.getCache().clear();
         }
      } else {
         QueryExpManager manager = QueryExpManager.INSTANCE;
         QueryExpManager.fetchExperiments();
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("QueryExpManager@84cc.afterSDKLogin$1");
      return unit;
   }
}
