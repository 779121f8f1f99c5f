/*
 * Suspension frame for BotRepository.fetchByConversation, which has two suspension points. It
 * stores the scene and another value across them and, when resumed, calls fetchByConversation
 * again with this frame so the call can continue at the right state.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.operator.CommonBotOperator",
    f = "CommonBotOperator.kt",
    l = {75, 82},
    m = "fetchByConversation"
)
public final class FetchByConversationContinuation extends ContinuationImpl {
   public Object savedValue;
   // The BotScene2 in use before the suspension, kept so it can be used again afterwards.
   public BotScene2 savedKey;
   public Object result;
   // Selects which of the two suspension points to resume from; the sign bit flags a resumed call.
   public int label;
   public final BotRepository operator;

   public FetchByConversationContinuation(BotRepository operator, Continuation<? super FetchByConversationContinuation> completion) {
      super((Continuation)completion);
      this.operator = operator;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("CommonBotOperator@e7f0.fetchByConversation$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.operator.fetchByConversation(null, null, this);
      TraceLogger.end("CommonBotOperator@e7f0.fetchByConversation$1");
      return value;
   }
}
