/*
 * Suspension frame for IMBotStoreRepo.getByIds, which has a single suspension point and no saved
 * locals. On resume it stores the value, flags label and calls getByIds again with this frame.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.IMBotStoreRepo",
    f = "IMBotStoreRepo.kt",
    l = {42},
    m = "getByIds"
)
public final class StoreGetByIdsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final IMBotStoreRepo store;

   public StoreGetByIdsContinuation(IMBotStoreRepo store, Continuation<? super StoreGetByIdsContinuation> completion) {
      super((Continuation)completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotStoreRepo@e94b.getByIds$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      // The result, or another suspension, goes straight back to the caller after TraceLogger.end.
      value = this.store.getByIds(null, this);
      TraceLogger.end("IMBotStoreRepo@e94b.getByIds$1");
      return value;
   }
}
