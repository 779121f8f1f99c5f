package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * Resumes load by calling it with 0L and this frame. This frame saves no long, so the caller's
 * argument is not kept here.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyOriginalRepository",
   f = "LiquefyOriginalRepository.kt",
   l = {570, 571, 573},
   m = "load"
)
public final class LoadContinuation5 extends _03X5 {
   public Object result;
   public int label;
   public final LiquefyOriginalRepository repository;

   public LoadContinuation5(LiquefyOriginalRepository repository, _03X3<? super LoadContinuation5> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyOriginalRepository@defb.load$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The result is returned unboxed once the trace ends.
      result = this.repository.load(0L, this);
      TraceLogger.end("LiquefyOriginalRepository@defb.load$1");
      return result;
   }
}
