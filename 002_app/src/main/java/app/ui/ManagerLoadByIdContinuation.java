/*
 * Suspension frame for BotLocalStore.loadById. It keeps one value and a Mutex across suspension
 * points and, when resumed, re-enters loadById with itself as the continuation.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {301, 131},
    m = "loadById"
)
public final class ManagerLoadByIdContinuation extends ContinuationImpl {
   public Object savedValue;
   // Mutex reference kept across the suspension so the resumed call reaches the same lock.
   public Mutex savedRoom;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerLoadByIdContinuation(BotLocalStore manager, Continuation<? super ManagerLoadByIdContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.loadById$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.loadById(null, this);
      TraceLogger.end("IMBotManager@f941.loadById$1");
      return value;
   }
}
