/*
 * Suspension frame for BotLocalStore.addOrUpdate. It carries a value, a BotEntityList and a Mutex
 * across suspension points; when resumed it stores the value, flags label and re-enters
 * addOrUpdate with itself.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {300, 176},
    m = "addOrUpdate"
)
public final class ManagerAddOrUpdateContinuation extends ContinuationImpl {
   public Object savedValue;
   // The entity list being worked on, kept between suspensions.
   public BotEntityList savedList;
   // Keeps the Mutex across the suspension, so the resumed call still refers to the same lock
   // object.
   public Mutex savedRoom;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerAddOrUpdateContinuation(BotLocalStore manager, Continuation<? super ManagerAddOrUpdateContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.addOrUpdate$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.addOrUpdate(null, null, this);
      TraceLogger.end("IMBotManager@f941.addOrUpdate$1");
      return value;
   }
}
