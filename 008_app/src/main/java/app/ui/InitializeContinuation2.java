/*
 * Continuation for the suspending CKEffectEditorContext.initialize. On resumption it saves the
 * resume value, marks its label as resumed, and calls initialize again with itself so the function
 * can continue from its saved state. Each resumption is wrapped in a TraceLogger section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

@CoroutineDebugInfo(
   c = "com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext",
   f = "CKEffectEditorContext.kt",
   l = {502},
   m = "initialize"
)
public final class InitializeContinuation2 extends ContinuationImpl {
   public Object result;
   public int stateLabel;
   public Object suspendResult;
   public final CKEffectEditorContext context;

   public InitializeContinuation2(CKEffectEditorContext context, Continuation<? super InitializeContinuation2> continuation) {
      super((Continuation) continuation);
      this.context = context;
   }

   @Override public final Object invokeSuspend(Object value) {
      TraceLogger.beginSection("CKEffectEditorContext@5cb5.initialize$1");
      // The resume value is stored before initialize re-enters, so it is available through this
      // object.
      this.result = value;
      // high bit marks the continuation as resumed
      this.stateLabel |= Integer.MIN_VALUE;
      value = this.context.initialize(null, false, null, this);
      // endSection runs only on a normal return. If initialize throws, the section begun above is
      // not closed here.
      TraceLogger.endSection("CKEffectEditorContext@5cb5.initialize$1");
      return value;
   }
}
