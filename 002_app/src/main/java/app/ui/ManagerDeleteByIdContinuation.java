/*
 * Suspension frame for BotLocalStore.deleteById. Like the addOrUpdate frame, it keeps a value, a
 * BotEntityList and a Mutex, then re-enters deleteById with itself on resume so the deletion goes
 * on from its saved state.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {300, 200},
    m = "deleteById"
)
public final class ManagerDeleteByIdContinuation extends ContinuationImpl {
   public Object savedValue;
   public BotEntityList savedList;
   // Same Mutex reference before and after the suspension; the resumed call reads it from here.
   public Mutex savedRoom;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerDeleteByIdContinuation(BotLocalStore manager, Continuation<? super ManagerDeleteByIdContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.deleteById$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // TraceLogger.end runs after the call returns, whether it finished or suspended again.
      value = this.manager.deleteById(null, null, this);
      TraceLogger.end("IMBotManager@f941.deleteById$1");
      return value;
   }
}
