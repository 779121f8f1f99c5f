/*
 * Stores the coroutine state of AbsTask.restore$suspendImpl between suspensions: the saved task
 * reference, the value handed back on resume and the current label. Each resume re-enters
 * restore$suspendImpl with this object, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {214, 215, 219},
   m = "restore$suspendImpl"
)
public final class AbsTaskRestoreContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {
   public AbsTask L$0;
   public Object result;
   public int label;
   public final AbsTask<IN, OUT> this$0;

   public AbsTaskRestoreContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super AbsTaskRestoreContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = (AbsTask<IN, OUT>) (AbsTask) task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("AbsTask@769c.restore$1");
      this.result = $result;
      // Under the Kotlin coroutine convention, setting the sign bit tells restore$suspendImpl that
      // this frame is being resumed, so it continues from the stored label rather than starting
      // over.
      this.label |= Integer.MIN_VALUE;
      $result = AbsTask.restore$suspendImpl(this.this$0, null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("AbsTask@769c.restore$1");
      return $result;
   }
}
