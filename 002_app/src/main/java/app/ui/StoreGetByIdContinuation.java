/*
 * Suspension frame for IMBotStoreRepo.getById, which has one suspension point and no saved locals.
 * It only records the resumed value, flags label and re-enters getById with itself.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.IMBotStoreRepo",
    f = "IMBotStoreRepo.kt",
    l = {34},
    m = "getById"
)
public final class StoreGetByIdContinuation extends ContinuationImpl {
   public Object result;
   // The sign bit set on resume tells getById that this frame is being resumed and not called for
   // the first time.
   public int label;
   public final IMBotStoreRepo store;

   public StoreGetByIdContinuation(IMBotStoreRepo store, Continuation<? super StoreGetByIdContinuation> completion) {
      super((Continuation)completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotStoreRepo@e94b.getById$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.store.getById(null, this);
      TraceLogger.end("IMBotStoreRepo@e94b.getById$1");
      return value;
   }
}
