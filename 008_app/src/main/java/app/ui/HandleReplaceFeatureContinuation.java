package app.ui;

import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LocalFaceStretchRepository",
   f = "LocalFaceStretchRepository.kt",
   l = {117},
   m = "handleReplaceFeature-0E7RQCE"
)
public final class HandleReplaceFeatureContinuation extends _03X5 {
   // savedValue0, savedValue1 and savedLong hold handleReplaceFeature's state, since it is
   // re-entered below with two nulls and this frame.
   public Object savedValue0;
   public Object savedValue1;
   public long savedLong;
   public Object result;
   public int label;
   public final LocalFaceStretchRepository repository;

   public HandleReplaceFeatureContinuation(LocalFaceStretchRepository repository, _03X3<? super HandleReplaceFeatureContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LocalFaceStretchRepository@39dc.handleReplaceFeature$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.repository.handleReplaceFeature(null, null, this);
      // Only a result identical to _03Y4.LJFF() bypasses Result2.box_impl. Each exit must keep its
      // trace end.
      if (result == _03Y4.LJFF()) {
         TraceLogger.end("LocalFaceStretchRepository@39dc.handleReplaceFeature$1");
         return result;
      }

      result = Result2.box_impl(result);
      TraceLogger.end("LocalFaceStretchRepository@39dc.handleReplaceFeature$1");
      return result;
   }
}
