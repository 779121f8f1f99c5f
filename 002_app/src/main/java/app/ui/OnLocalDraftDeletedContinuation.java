/*
 * Continuation frame for DraftServiceImpl.onLocalDraftDeleted: the fields hold the method's locals
 * across its suspension, and invokeSuspend re-enters that method with this frame when the awaited
 * call completes.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.DraftServiceImpl;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.DraftServiceImpl",
   f = "DraftServiceImpl.kt",
   l = {302},
   m = "onLocalDraftDeleted"
)
public final class OnLocalDraftDeletedContinuation extends ContinuationImpl {
   public CreativeModel creativeModel;
   public AigcDraftInfo aigcInfo;
   public Object spilledValue;
   public int label;
   public Object result;
   public final DraftServiceImpl service;

   public OnLocalDraftDeletedContinuation(DraftServiceImpl service, Continuation<? super OnLocalDraftDeletedContinuation> completion) {
      super((Continuation) completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("DraftServiceImpl@2753.onLocalDraftDeleted$1");
      // Stored so the re-entered method can read the awaited value, or rethrow its failure, from
      // this frame.
      this.result = value;
      // Sign bit marks this call as a resumption of the suspended method.
      this.label |= Integer.MIN_VALUE;
      // The argument is null because on resumption the method takes its state from this frame's
      // fields rather than from its parameters.
      Object outcome = this.service.onLocalDraftDeleted(null, this);
      TraceLogger.end("DraftServiceImpl@2753.onLocalDraftDeleted$1");
      return outcome;
   }
}
