package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

/**
 * Resumes LiquefyOriginalRepository.apply by calling it again with null arguments and this frame,
 * so only these fields and label carry state across that call.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyOriginalRepository",
   f = "LiquefyOriginalRepository.kt",
   l = {133, 143, 145, 153},
   m = "apply-0E7RQCE"
)
public final class OriginalApplyContinuation extends _03X5 {
   public Object savedValue0;
   public AssetsLibData.AssetsItemData savedItem;
   public Object savedValue1;
   public Object savedValue2;
   public long savedLong;
   public Object result;
   public int label;
   public final LiquefyOriginalRepository repository;

   public OriginalApplyContinuation(LiquefyOriginalRepository repository, _03X3<? super OriginalApplyContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyOriginalRepository@defb.apply$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.repository.apply(null, null, this);
      // A result identical to _03Y4.LJFF() is returned as is, and any other result is boxed. Both
      // exits end the trace they began.
      if (result == _03Y4.LJFF()) {
         TraceLogger.end("LiquefyOriginalRepository@defb.apply$1");
         return result;
      }

      result = Result2.box_impl(result);
      TraceLogger.end("LiquefyOriginalRepository@defb.apply$1");
      return result;
   }
}
