/*
 * Suspension frame for BotRepository.fetchById. It keeps one saved value across the call's two
 * suspension points and, when resumed, re-enters fetchById with itself, between matching
 * TraceLogger calls.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.operator.CommonBotOperator",
    f = "CommonBotOperator.kt",
    l = {52, 59},
    m = "fetchById"
)
public final class FetchByIdContinuation extends ContinuationImpl {
   public Object savedValue;
   public Object result;
   // State number of the suspension point reached, with the sign bit added on resume, e.g. 0
   // becomes Integer.MIN_VALUE.
   public int label;
   public final BotRepository operator;

   public FetchByIdContinuation(BotRepository operator, Continuation<? super FetchByIdContinuation> completion) {
      super((Continuation)completion);
      this.operator = operator;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("CommonBotOperator@e7f0.fetchById$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.operator.fetchById(null, this);
      TraceLogger.end("CommonBotOperator@e7f0.fetchById$1");
      return value;
   }
}
