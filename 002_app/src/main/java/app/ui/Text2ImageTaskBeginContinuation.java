/*
 * Holds the coroutine state of Text2ImageTask.beginTask: the resumed value and label, with no
 * saved locals. Each resume re-enters beginTask with this object inside a trace section, so it
 * continues after the point where it suspended.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.aigcbusiness.text2image.Text2ImageTask",
   f = "Text2ImageTask.kt",
   l = {43, 52},
   m = "beginTask"
)
public final class Text2ImageTaskBeginContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final Text2ImageTask this$0;

   public Text2ImageTaskBeginContinuation(Text2ImageTask task, Continuation<? super Text2ImageTaskBeginContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // The section opens and closes around the single call, so one trace entry covers one resume
      // step.
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("Text2ImageTask@92c7.beginTask$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.beginTask(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("Text2ImageTask@92c7.beginTask$1");
      return $result;
   }
}
