/*
 * Coroutine body that delivers one read-receipt map to a callback. The callback and map are kept
 * as fields and copied into each instance that create makes. invokeSuspend calls the callback once
 * inside a trace span and returns Unit without suspending.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.data.ReadReceiptRepo$subscribeAll$job$1$1$1",
   f = "ReadReceiptRepo.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReadReceiptSubscribeJob extends SuspendLambda implements Function2 {
   public final Function1<Map<String, ReadReceipt>, Unit> callback;
   public final Map<String, ReadReceipt> readReceipts;

   public ReadReceiptSubscribeJob(Function1<? super Map<String, ReadReceipt>, Unit> callback, Map<String, ReadReceipt> readReceipts, Continuation<? super ReadReceiptSubscribeJob> completion) {
      super(2, (Continuation) completion);
      this.callback = (Function1<Map<String, ReadReceipt>, Unit>) (Function1) callback;
      this.readReceipts = readReceipts;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // create carries the same callback and map into the new instance, and only the continuation
      // differs.
      return (Continuation<Unit>) (Continuation) new ReadReceiptSubscribeJob(callback, readReceipts, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // invoke goes through create, so each call runs on a fresh instance bound to the given
      // continuation.
      return ((ReadReceiptSubscribeJob) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ReadReceiptRepo@2b40.subscribeAll$job$1$1$1");
      SuspendIntrinsics.coroutineSuspended();
      // A failed resume result is rethrown here, so the callback is not reached in that case.
      ResultUtils.throwOnFailure(result);
      this.callback.invoke(this.readReceipts);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ReadReceiptRepo@2b40.subscribeAll$job$1$1$1");
      return unit;
   }
}
