/*
 * Suspension frame for IMBotStoreRepo.deleteById. It keeps one value across two suspension points
 * and, when resumed, calls deleteById again with this frame so deletion continues from its saved
 * state.
 */
package app.ui;

@ContinuationDebugInfo(
    c = "com.ss.android.ugc.aweme.im.bot.impl.repo2.store.IMBotStoreRepo",
    f = "IMBotStoreRepo.kt",
    l = {139, 140},
    m = "deleteById"
)
public final class StoreDeleteByIdContinuation extends ContinuationImpl {
   public Object savedValue;
   // The value handed in on resume, stored before re-entry so the call can read it.
   public Object result;
   public int label;
   public final IMBotStoreRepo store;

   public StoreDeleteByIdContinuation(IMBotStoreRepo store, Continuation<? super StoreDeleteByIdContinuation> completion) {
      super((Continuation)completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("IMBotStoreRepo@e94b.deleteById$1");
      this.result = value;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      value = this.store.deleteById(null, this);
      TraceLogger.end("IMBotStoreRepo@e94b.deleteById$1");
      return value;
   }
}
