package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * Resumes LiquefyOriginalRepository.createNewFeature by calling it with a null argument and this
 * frame. No state beyond result and label is kept.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyOriginalRepository",
   f = "LiquefyOriginalRepository.kt",
   l = {431},
   m = "createNewFeature"
)
public final class CreateNewFeatureContinuation extends _03X5 {
   public Object result;
   public int label;
   public final LiquefyOriginalRepository repository;

   public CreateNewFeatureContinuation(LiquefyOriginalRepository repository, _03X3<? super CreateNewFeatureContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyOriginalRepository@defb.createNewFeature$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Whatever createNewFeature returns is passed through without boxing, unlike apply.
      result = this.repository.createNewFeature(null, this);
      TraceLogger.end("LiquefyOriginalRepository@defb.createNewFeature$1");
      return result;
   }
}
