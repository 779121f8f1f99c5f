package app.ui;

import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

/**
 * Resumes handleAddNewFeature with a null argument and this frame. savedValue0 is the only state
 * kept besides result and label.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LocalFaceStretchRepository",
   f = "LocalFaceStretchRepository.kt",
   l = {173},
   m = "handleAddNewFeature-gIAlu-s"
)
public final class HandleAddNewFeatureContinuation extends _03X5 {
   public Object savedValue0;
   public Object result;
   public int label;
   public final LocalFaceStretchRepository repository;

   public HandleAddNewFeatureContinuation(LocalFaceStretchRepository repository, _03X3<? super HandleAddNewFeatureContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LocalFaceStretchRepository@39dc.handleAddNewFeature$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.repository.handleAddNewFeature(null, this);
      // Identity with _03Y4.LJFF() decides boxing: that value returns raw, and any other goes
      // through Result2.box_impl. The trace ends on both paths.
      if (result == _03Y4.LJFF()) {
         TraceLogger.end("LocalFaceStretchRepository@39dc.handleAddNewFeature$1");
         return result;
      }

      result = Result2.box_impl(result);
      TraceLogger.end("LocalFaceStretchRepository@39dc.handleAddNewFeature$1");
      return result;
   }
}
