/*
 * Resumes the rank-message use case after a suspension. It saves the resumed value, flags label,
 * and hands this object back to the use case's invoke.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
   c = "com.bytedance.android.livesdk.rank.impl.data.usecase.messages.HandleOecLiveRankMessageUseCase",
   f = "HandleOecLiveRankMessageUseCase.kt",
   l = 31,
   m = "invoke"
)
public final class HandleOecRankMessageContinuation extends _03X5 {
   public Object result;
   public int label;
   public final HandleOecLiveRankMessageUseCase useCase;

   public HandleOecRankMessageContinuation(HandleOecLiveRankMessageUseCase useCase, _03X3<? super HandleOecRankMessageContinuation> completion) {
      this.useCase = useCase;
      super((_03X3) completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("HandleOecLiveRankMessageUseCase@5176.invoke$1");
      this.result = $result;
      // Flags the continuation as resumed before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.useCase.invoke(this);
      TraceLogger.endTrace("HandleOecLiveRankMessageUseCase@5176.invoke$1");
      return outcome;
   }
}
