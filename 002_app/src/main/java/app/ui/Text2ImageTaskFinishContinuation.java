/*
 * Keeps the suspended state of Text2ImageTask.finishTask: a saved TaskLock, a saved AwemeDraft,
 * the resumed value and the label. invokeSuspend calls finishTask with this object under a trace
 * section so it picks up from its stored point.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.aigcbusiness.text2image.Text2ImageTask",
   f = "Text2ImageTask.kt",
   l = {89, 73, 74, 77},
   m = "finishTask"
)
public final class Text2ImageTaskFinishContinuation extends ContinuationImpl {
   // L$0 and L$1 keep the lock and the draft across suspension points, so finishTask can use both
   // after resuming.
   public TaskLock L$0;
   public AwemeDraft L$1;
   public Object result;
   public int label;
   public final Text2ImageTask this$0;

   public Text2ImageTaskFinishContinuation(Text2ImageTask task, Continuation<? super Text2ImageTaskFinishContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("Text2ImageTask@92c7.finishTask$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.finishTask(this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("Text2ImageTask@92c7.finishTask$1");
      return $result;
   }
}
