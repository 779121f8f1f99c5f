/*
 * Suspension frame for IMBotStoreRepo.deleteByScene. It keeps an int and one value across two
 * suspension points and, when resumed, re-enters deleteByScene with itself, bracketed by
 * TraceLogger.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.IMBotStoreRepo",
    f = "IMBotStoreRepo.kt",
    l = {150, 151},
    m = "deleteByScene"
)
public final class StoreDeleteByScopeContinuation extends ContinuationImpl {
   // An int local, kept so the value counted before the suspension is still available after it.
   public int savedCount;
   public Object savedValue;
   public Object result;
   public int label;
   public final IMBotStoreRepo store;

   public StoreDeleteByScopeContinuation(IMBotStoreRepo store, Continuation<? super StoreDeleteByScopeContinuation> completion) {
      super((Continuation)completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotStoreRepo@e94b.deleteByScene$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.store.deleteByScene(null, this);
      TraceLogger.end("IMBotStoreRepo@e94b.deleteByScene$1");
      return value;
   }
}
