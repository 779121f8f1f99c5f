/*
 * Suspension frame for BotLocalStore.getByScene. It keeps the scene and one other value across two
 * suspension points; when resumed it records the value, sets the resume flag and re-enters
 * getByScene with itself.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {78, 79},
    m = "getByScene"
)
public final class ManagerGetBySceneContinuation extends ContinuationImpl {
   public Object savedValue;
   // Typed Object here, while most other frames keep the scene as BotScene2.
   public Object savedScene;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerGetBySceneContinuation(BotLocalStore manager, Continuation<? super ManagerGetBySceneContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.getByScene$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.getByScene(null, null, this);
      TraceLogger.end("IMBotManager@f941.getByScene$1");
      return value;
   }
}
