/*
 * Suspension frame for BotLocalStore.loadByIds. It keeps a value, an item, a scene and a Mutex
 * between suspensions; on resume it stores the incoming value, flags label and calls loadByIds
 * again with this frame.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {300, 156},
    m = "loadByIds"
)
public final class ManagerLoadByIdsContinuation extends ContinuationImpl {
   public Object savedValue;
   // savedItem and savedScene keep the current working values across the suspension.
   public Object savedItem;
   public Object savedScene;
   public Mutex savedRoom;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerLoadByIdsContinuation(BotLocalStore manager, Continuation<? super ManagerLoadByIdsContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.loadByIds$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.loadByIds(null, this);
      TraceLogger.end("IMBotManager@f941.loadByIds$1");
      return value;
   }
}
