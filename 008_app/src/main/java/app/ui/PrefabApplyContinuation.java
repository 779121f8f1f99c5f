package app.ui;

import X._03X3;
import X._03X5;
import X._03Y4;
import X._0ACI;

/**
 * This frame and its trace are named for apply, but resumption re-enters changeStyle with null
 * arguments and this frame.
 */
@_0ACI(
   c = "com.bytedance.effectcreatormobile.creatortiktok.liquify.model.LiquefyPrefabRepository",
   f = "LiquefyPrefabRepository.kt",
   l = {133, 146, 168},
   m = "apply-0E7RQCE"
)
public final class PrefabApplyContinuation extends _03X5 {
   public Object savedValue0;
   public Object savedValue1;
   public ClockSource savedClock;
   public double savedDouble;
   public Object result;
   public int label;
   public final LiquefyPrefabRepository repository;

   public PrefabApplyContinuation(LiquefyPrefabRepository repository, _03X3<? super PrefabApplyContinuation> completion) {
      super((_03X3)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiquefyPrefabRepository@5cd4.apply$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.repository.changeStyle(null, null, this);
      // A result identical to _03Y4.LJFF() returns unboxed, and others go through
      // Result2.box_impl. Both paths end the trace.
      if (result == _03Y4.LJFF()) {
         TraceLogger.end("LiquefyPrefabRepository@5cd4.apply$1");
         return result;
      }

      result = Result2.box_impl(result);
      TraceLogger.end("LiquefyPrefabRepository@5cd4.apply$1");
      return result;
   }
}
