package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyPrefabRepository",
   f = "LiquefyPrefabRepository.kt",
   l = {396},
   m = "getOrCreateFeatureIfFeatureIdNull"
)
public final class GetOrCreateFeatureContinuation extends _03X5 {
   // prefabData is kept in this field between suspensions. The call below receives nulls, not this
   // value.
   public PrefabData prefabData;
   public Object result;
   public int label;
   public final LiquefyPrefabRepository repository;

   public GetOrCreateFeatureContinuation(LiquefyPrefabRepository repository, _03X3<? super GetOrCreateFeatureContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyPrefabRepository@5cd4.getOrCreateFeatureIfFeatureIdNull$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Resumption calls createFeature, not getOrCreateFeatureIfFeatureIdNull, and returns its
      // result unboxed.
      result = this.repository.createFeature(null, null, this);
      TraceLogger.end("LiquefyPrefabRepository@5cd4.getOrCreateFeatureIfFeatureIdNull$1");
      return result;
   }
}
