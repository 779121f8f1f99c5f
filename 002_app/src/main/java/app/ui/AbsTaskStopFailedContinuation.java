/*
 * Holds the suspended state of AbsTask.stopFailed$suspendImpl, with the task, a saved task local,
 * the value passed on resume and the label. Each resume calls stopFailed$suspendImpl with this
 * object inside a trace section named after the method.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {175, 176},
   m = "stopFailed$suspendImpl"
)
public final class AbsTaskStopFailedContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {
   // L$0 keeps a task reference alive across a suspension point so it can be read again after
   // resume.
   public AbsTask L$0;
   public Object result;
   public int label;
   public final AbsTask<IN, OUT> this$0;

   public AbsTaskStopFailedContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super AbsTaskStopFailedContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = (AbsTask<IN, OUT>) (AbsTask) task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("AbsTask@769c.stopFailed$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = AbsTask.stopFailed$suspendImpl(this.this$0, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("AbsTask@769c.stopFailed$1");
      return $result;
   }
}
