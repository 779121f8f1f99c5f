/*
 * Suspension frame for IMBotStoreRepo.getByScene, which has one suspension point and keeps no
 * locals. On resume it records the value, sets the resume flag and re-enters getByScene with
 * itself.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.IMBotStoreRepo",
    f = "IMBotStoreRepo.kt",
    l = {30},
    m = "getByScene"
)
public final class StoreGetByScopeContinuation extends ContinuationImpl {
   public Object result;
   // For example, label 0 becomes Integer.MIN_VALUE after the flag is set below.
   public int label;
   public final IMBotStoreRepo store;

   public StoreGetByScopeContinuation(IMBotStoreRepo store, Continuation<? super StoreGetByScopeContinuation> completion) {
      super((Continuation)completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotStoreRepo@e94b.getByScene$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.store.getByScene(null, this);
      TraceLogger.end("IMBotStoreRepo@e94b.getByScene$1");
      return value;
   }
}
