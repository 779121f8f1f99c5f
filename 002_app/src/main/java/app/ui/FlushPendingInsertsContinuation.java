/*
 * Keeps a CoroutineMutex and the step counter for a suspended flushPendingInserts on a
 * BaseCacheManager. On resume it stores the resumed value, marks label and passes itself back to
 * that method.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of BaseCacheManager.flushPendingInserts.
@DebugMetadata(
   c = "com.ss.android.ugc.feed.platform.cache.core.BaseCacheManager",
   f = "BaseCacheManager.kt",
   l = {297, 252},
   m = "flushPendingInserts"
)
public final class FlushPendingInsertsContinuation extends ContinuationImpl {
   public Object result;
   // L$0 holds the CoroutineMutex reference across the two pause points.
   public CoroutineMutex L$0;
   public int label;
   public final BaseCacheManager this$0;

   public FlushPendingInsertsContinuation(BaseCacheManager manager, Continuation completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseCacheManager@1c16.flushPendingInserts$1");
      this.result = $result;
      // The high bit is set, and label's step bits are kept as they are.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.flushPendingInserts(this);
      TraceLogger.end("BaseCacheManager@1c16.flushPendingInserts$1");
      return $result;
   }
}
