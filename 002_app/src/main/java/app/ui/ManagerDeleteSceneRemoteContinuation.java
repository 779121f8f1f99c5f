/*
 * Suspension frame for BotLocalStore.deleteSceneRemote, which has two suspension points. It saves
 * the scene, an item, a value and an int between them, and on resume records the incoming value,
 * flags label and re-enters deleteSceneRemote with itself.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {220, 227},
    m = "deleteSceneRemote"
)
public final class ManagerDeleteSceneRemoteContinuation extends ContinuationImpl {
   public BotScene2 savedScene;
   // savedItem, savedValue and savedCount keep the call's working values, so nothing is lost
   // between its two suspension points.
   public Object savedItem;
   public Object savedValue;
   public int savedCount;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerDeleteSceneRemoteContinuation(BotLocalStore manager, Continuation<? super ManagerDeleteSceneRemoteContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.deleteSceneRemote$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.deleteSceneRemote(null, this);
      TraceLogger.end("IMBotManager@f941.deleteSceneRemote$1");
      return value;
   }
}
