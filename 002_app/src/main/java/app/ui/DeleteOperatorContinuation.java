/*
 * Suspension frame for BotRepository.deleteBot. It keeps the call's state across suspension points
 * and, when resumed, re-enters deleteBot with itself as the continuation so the call can continue
 * from its saved state.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.operator.CommonBotOperator",
    f = "CommonBotOperator.kt",
    l = {172, 179},
    m = "delete"
)
public final class DeleteOperatorContinuation extends ContinuationImpl {
   public Object savedValue;
   public Object result;
   // The low bits hold the resume state and the sign bit marks a resumed call; for example, state
   // 1 becomes 1 | Integer.MIN_VALUE = -2147483647.
   public int label;
   public final BotRepository operator;

   public DeleteOperatorContinuation(BotRepository operator, Continuation<? super DeleteOperatorContinuation> completion) {
      super((Continuation)completion);
      this.operator = operator;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("CommonBotOperator@e7f0.delete$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.operator.deleteBot(null, this);
      TraceLogger.end("CommonBotOperator@e7f0.delete$1");
      return value;
   }
}
