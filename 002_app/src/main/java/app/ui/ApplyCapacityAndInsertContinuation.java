/*
 * Holds the saved locals and step counter for one suspended run of applyCapacityAndInsert on a
 * BaseCacheManager, and restarts that method when the coroutine resumes. invokeSuspend stores the
 * delivered value, flags label, and passes itself back so the method can continue from where it
 * paused.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of BaseCacheManager.applyCapacityAndInsert.
@DebugMetadata(
   c = "com.ss.android.ugc.feed.platform.cache.core.BaseCacheManager",
   f = "BaseCacheManager.kt",
   l = {272, 280, 288},
   m = "applyCapacityAndInsert"
)
public final class ApplyCapacityAndInsertContinuation extends ContinuationImpl {
   // L$0 through L$4 keep object locals alive across suspensions, and the metadata lists three
   // positions where the method can pause.
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object result;
   public int label;
   public final BaseCacheManager this$0;

   public ApplyCapacityAndInsertContinuation(BaseCacheManager manager, Continuation completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseCacheManager@1c16.applyCapacityAndInsert$1");
      this.result = $result;
      // Setting the sign bit leaves the step number in the low bits intact, so label 2 becomes
      // 0x80000002.
      this.label |= Integer.MIN_VALUE;
      // The ordinary argument is null and only this continuation is passed in. The result may be
      // the COROUTINE_SUSPENDED marker, which goes back to the caller unchanged.
      $result = this.this$0.applyCapacityAndInsert(null, this);
      TraceLogger.end("BaseCacheManager@1c16.applyCapacityAndInsert$1");
      return $result;
   }
}
