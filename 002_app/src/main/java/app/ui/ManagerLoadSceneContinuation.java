/*
 * Suspension frame for BotLocalStore.loadScene. It keeps the scene and a Mutex across suspension
 * points and, when resumed, re-enters loadScene with itself, between matching TraceLogger begin
 * and end calls.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {301, 120},
    m = "loadScene"
)
public final class ManagerLoadSceneContinuation extends ContinuationImpl {
   public BotScene2 savedScene;
   // Mutex kept across the suspension so the same lock stays reachable after the resume.
   public Mutex savedRoom;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerLoadSceneContinuation(BotLocalStore manager, Continuation<? super ManagerLoadSceneContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.loadScene$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.loadScene(null, this);
      TraceLogger.end("IMBotManager@f941.loadScene$1");
      return value;
   }
}
