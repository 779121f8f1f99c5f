package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * Resumes waitEffectHandleReady, which takes no argument besides this frame.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyOriginalRepository",
   f = "LiquefyOriginalRepository.kt",
   l = {579, 590},
   m = "waitEffectHandleReady"
)
public final class WaitEffectHandleReadyContinuation extends _03X5 {
   public Object result;
   public int label;
   public final LiquefyOriginalRepository repository;

   public WaitEffectHandleReadyContinuation(LiquefyOriginalRepository repository, _03X3<? super WaitEffectHandleReadyContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyOriginalRepository@defb.waitEffectHandleReady$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The return value passes through unboxed. TraceLogger.end must run before returning so the
      // begin above is always matched.
      result = this.repository.waitEffectHandleReady(this);
      TraceLogger.end("LiquefyOriginalRepository@defb.waitEffectHandleReady$1");
      return result;
   }
}
