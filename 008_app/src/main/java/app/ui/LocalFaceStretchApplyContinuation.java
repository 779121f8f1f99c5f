package app.ui;

import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

/**
 * Resumes LocalFaceStretchRepository.apply with null arguments and this frame. Only result and
 * label are kept.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LocalFaceStretchRepository",
   f = "LocalFaceStretchRepository.kt",
   l = {64, 67},
   m = "apply-0E7RQCE"
)
public final class LocalFaceStretchApplyContinuation extends _03X5 {
   public Object result;
   public int label;
   public final LocalFaceStretchRepository repository;

   public LocalFaceStretchApplyContinuation(LocalFaceStretchRepository repository, _03X3<? super LocalFaceStretchApplyContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LocalFaceStretchRepository@39dc.apply$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.repository.apply(null, null, this);
      // A result identical to _03Y4.LJFF() skips Result2.box_impl. Either exit ends the trace.
      if (result == _03Y4.LJFF()) {
         TraceLogger.end("LocalFaceStretchRepository@39dc.apply$1");
         return result;
      }

      result = Result2.box_impl(result);
      TraceLogger.end("LocalFaceStretchRepository@39dc.apply$1");
      return result;
   }
}
