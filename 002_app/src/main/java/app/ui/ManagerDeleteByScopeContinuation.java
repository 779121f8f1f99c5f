/*
 * Suspension frame for BotLocalStore.deleteByScene. It keeps the scene, a BotEntityList and a
 * Mutex across suspension points and, when resumed, calls deleteByScene again with itself as the
 * continuation.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.manager.IMBotManager",
    f = "IMBotManager.kt",
    l = {300, 241},
    m = "deleteByScene"
)
public final class ManagerDeleteByScopeContinuation extends ContinuationImpl {
   // The scene being deleted, kept so the resumed call still targets it.
   public BotScene2 savedScene;
   public BotEntityList savedList;
   // Mutex carried over the suspension so the same lock is still reachable afterwards.
   public Mutex savedRoom;
   public Object result;
   public int label;
   public final BotLocalStore manager;

   public ManagerDeleteByScopeContinuation(BotLocalStore manager, Continuation<? super ManagerDeleteByScopeContinuation> completion) {
      super((Continuation)completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotManager@f941.deleteByScene$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.manager.deleteByScene(null, null, this);
      TraceLogger.end("IMBotManager@f941.deleteByScene$1");
      return value;
   }
}
