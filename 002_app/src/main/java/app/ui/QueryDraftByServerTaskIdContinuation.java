/*
 * Continuation frame for DraftServiceImpl.queryDraftByServerTaskId, a suspend method with four
 * suspension points; queryState and the saved fields carry its locals between them, and
 * invokeSuspend resumes the method with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.DraftServiceImpl;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.DraftServiceImpl",
   f = "DraftServiceImpl.kt",
   l = {216, 218, 222, 259},
   m = "queryDraftByServerTaskId"
)
public final class QueryDraftByServerTaskIdContinuation extends ContinuationImpl {
   public DraftQueryState queryState;
   public Object savedArgument;
   public Object savedValue;
   public int label;
   public Object result;
   public final DraftServiceImpl service;

   public QueryDraftByServerTaskIdContinuation(DraftServiceImpl service, Continuation<? super QueryDraftByServerTaskIdContinuation> completion) {
      super((Continuation) completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("DraftServiceImpl@2753.queryDraftByServerTaskId$1");
      this.result = value;
      // Sign bit marks this call as a resumption of the suspended method.
      this.label |= Integer.MIN_VALUE;
      // All three arguments are null since the resumed method reads what it needs from this frame,
      // at the step selected by label.
      Object outcome = this.service.queryDraftByServerTaskId(null, null, null, this);
      TraceLogger.end("DraftServiceImpl@2753.queryDraftByServerTaskId$1");
      return outcome;
   }
}
