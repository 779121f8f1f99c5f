package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * This frame and its trace are named for eeCreateFeature, but resumption calls resolveObjectId
 * with null arguments and this frame.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyPrefabRepository",
   f = "LiquefyPrefabRepository.kt",
   l = {409},
   m = "eeCreateFeature"
)
public final class EeCreateFeatureContinuation2 extends _03X5 {
   public Object result;
   public int label;
   public final LiquefyPrefabRepository repository;

   public EeCreateFeatureContinuation2(LiquefyPrefabRepository repository, _03X3<? super EeCreateFeatureContinuation2> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyPrefabRepository@5cd4.eeCreateFeature$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The result is returned without boxing.
      result = this.repository.resolveObjectId(null, null, this);
      TraceLogger.end("LiquefyPrefabRepository@5cd4.eeCreateFeature$1");
      return result;
   }
}
