/*
 * Carries the coroutine state of AbsTask.stop$suspendImpl across suspension: the owning task, a
 * saved task local, the resumed value and the label. invokeSuspend hands this object back to
 * stop$suspendImpl so the call continues where it left off.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {185, 188},
   m = "stop$suspendImpl"
)
public final class AbsTaskStopContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {
   public AbsTask L$0;
   public Object result;
   public int label;
   public final AbsTask<IN, OUT> this$0;

   public AbsTaskStopContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super AbsTaskStopContinuation> completion) {
      // completion is the caller's continuation, resumed by the coroutine machinery once
      // stop$suspendImpl returns its final value.
      super((Continuation) completion);
      this.this$0 = (AbsTask<IN, OUT>) (AbsTask) task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("AbsTask@769c.stop$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = AbsTask.stop$suspendImpl(this.this$0, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("AbsTask@769c.stop$1");
      return $result;
   }
}
