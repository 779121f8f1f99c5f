/*
 * Keeps the suspended state of AbsTask.setTaskFailed$suspendImpl: a saved task reference, the
 * value delivered on resume and the label of the point to continue from. Resuming calls
 * setTaskFailed$suspendImpl again with this object, wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {114, 125},
   m = "setTaskFailed$suspendImpl"
)
public final class AbsTaskSetFailedContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {
   public AbsTask L$0;
   public Object result;
   public int label;
   public final AbsTask<IN, OUT> this$0;

   public AbsTaskSetFailedContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super AbsTaskSetFailedContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = (AbsTask<IN, OUT>) (AbsTask) task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("AbsTask@769c.setTaskFailed$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = AbsTask.setTaskFailed$suspendImpl(this.this$0, 0, null, null, null, this);
      // The section closes whether the call completes or suspends again, so each trace covers one
      // resume step only.
      Trace_endSection_beforeThis_Trace_beginSection.endSection("AbsTask@769c.setTaskFailed$1");
      return $result;
   }
}
