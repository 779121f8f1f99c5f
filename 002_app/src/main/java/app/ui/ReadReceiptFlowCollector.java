/*
 * Flow collector that, for each emitted read-receipt map, switches to the IO dispatcher and runs
 * ReadReceiptSubscribeJob, which passes the map to the onChanged callback.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadReceiptFlowCollector<T> implements FlowCollector {
  public final Function1<Map<String, ReadReceipt>, Unit> onChanged;

  @Override
  public final Object emit(Object value, Continuation completion) {
    Map map = (Map) value;
    SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
    Object result = CoroutineLauncher.withContext(completion, IoDispatcher.dispatcher,
        new ReadReceiptSubscribeJob(this.onChanged, map, null));
    // If withContext suspended, the suspension marker goes back to the caller. Otherwise the
    // emission completes with Unit.
    return result != SuspendIntrinsics.coroutineSuspended() ? Unit.INSTANCE : result;
   }

  public ReadReceiptFlowCollector(Function1<? super Map<String, ReadReceipt>, Unit> onChanged) {
      this.onChanged = (Function1<Map<String, ReadReceipt>, Unit>) (Function1) onChanged;
   }
}
