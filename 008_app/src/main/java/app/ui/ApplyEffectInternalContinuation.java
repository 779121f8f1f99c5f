package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LocalFaceStretchRepository",
   f = "LocalFaceStretchRepository.kt",
   l = {202, 209},
   m = "applyEffectInternal"
)
public final class ApplyEffectInternalContinuation extends _03X5 {
   // The one saved value lives here between suspensions, and applyEffectInternal is re-entered
   // with null instead of it.
   public Object savedValue0;
   public Object result;
   public int label;
   public final LocalFaceStretchRepository repository;

   public ApplyEffectInternalContinuation(LocalFaceStretchRepository repository, _03X3<? super ApplyEffectInternalContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LocalFaceStretchRepository@39dc.applyEffectInternal$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The result is returned unboxed once the trace ends.
      result = this.repository.applyEffectInternal(null, this);
      TraceLogger.end("LocalFaceStretchRepository@39dc.applyEffectInternal$1");
      return result;
   }
}
