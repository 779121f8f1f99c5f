/*
 * Suspension frame for IMBotStoreRepo.addOrUpdate, which has two suspension points. It keeps an
 * item, a value and a key between them, and on resume records the incoming value, flags label and
 * re-enters addOrUpdate with itself.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.IMBotStoreRepo",
    f = "IMBotStoreRepo.kt",
    l = {74, 92},
    m = "addOrUpdate"
)
public final class StoreAddOrUpdateContinuation extends ContinuationImpl {
   public Object savedItem;
   public Object savedValue;
   // Key and item kept so the second step works on the same entry as the first.
   public Object savedKey;
   public Object result;
   public int label;
   public final IMBotStoreRepo store;

   public StoreAddOrUpdateContinuation(IMBotStoreRepo store, Continuation<? super StoreAddOrUpdateContinuation> completion) {
      super((Continuation)completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotStoreRepo@e94b.addOrUpdate$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.store.addOrUpdate(null, this);
      TraceLogger.end("IMBotStoreRepo@e94b.addOrUpdate$1");
      return value;
   }
}
