package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

/**
 * Resumes followFace by calling it with false and this frame. The caller's flag is not kept here,
 * only result and label.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyOriginalRepository",
   f = "LiquefyOriginalRepository.kt",
   l = {216, 223},
   m = "followFace"
)
public final class FollowFaceContinuation extends _03X5 {
   public Object result;
   public int label;
   public final LiquefyOriginalRepository repository;

   public FollowFaceContinuation(LiquefyOriginalRepository repository, _03X3<? super FollowFaceContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyOriginalRepository@defb.followFace$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The result is returned unboxed once the trace ends.
      result = this.repository.followFace(false, this);
      TraceLogger.end("LiquefyOriginalRepository@defb.followFace$1");
      return result;
   }
}
