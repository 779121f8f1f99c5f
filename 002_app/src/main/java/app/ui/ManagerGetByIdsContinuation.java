/*
 * Suspension frame for BotLocalStore.getByIds. It keeps the requested ids and another value across
 * two suspension points and, when resumed, calls getByIds again with this frame, bracketed by
 * TraceLogger.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {99, 100},
    m = "getByIds"
)
public final class ManagerGetByIdsContinuation extends ContinuationImpl {
   // The requested ids, stored so the second suspension point can still use them.
   public Object savedIds;
   public Object savedValue;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerGetByIdsContinuation(BotLocalStore manager, Continuation<? super ManagerGetByIdsContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.getByIds$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.getByIds(null, null, this);
      TraceLogger.end("IMBotManager@f941.getByIds$1");
      return value;
   }
}
