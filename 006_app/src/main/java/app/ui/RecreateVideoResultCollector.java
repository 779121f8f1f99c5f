/*
 * Collects recreate results from a flow and acts only on the first terminal one, success or
 * failure. It measures the time since startTimeMs and sends an analytics event with the entry
 * source, success flag, cost, conversation and server task ids, result code and data source. It
 * also passes the result to RecreateResultReporter, then cancels the scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecreateVideoResultCollector<T> implements FlowValueCollector {
   public final long startTimeMs;
   public final String enterFrom;
   public final PendingBubble task;
   public final String requestId;
   public final CancellableScope scope;

   public RecreateVideoResultCollector(long startTimeMs, String enterFrom, PendingBubble task, String requestId, CancellableScope scope) {
      this.startTimeMs = startTimeMs;
      this.enterFrom = enterFrom;
      this.task = task;
      this.requestId = requestId;
      this.scope = scope;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      RecreateResult result = (RecreateResult)value;
      // Kept as 1 or 0 because it is written with putInt.
      int success = (Object)result instanceof RecreateSuccess ? 1 : 0;
      // Any other result type is ignored and collection goes on.
      if(success != 0 || (Object)result instanceof RecreateFailure) {
         // For example, a start at 1000 ms and a result at 4500 ms give a cost of 3500 ms.
         long costTime = System.currentTimeMillis() - this.startTimeMs;
         int resultCode;
         String dataSource;
         // A failure supplies its own code and an empty source; a success gets code 0 and the
         // source its result names.
         if(success == 0 && (Object)result instanceof RecreateFailure) {
            resultCode = ((RecreateFailure)(Object)result).code;
            dataSource = "";
         } else {
            resultCode = 0;
            if(success != 0) {
               dataSource = ((RecreateSuccess)(Object)result).source.getValue();
            } else {
               dataSource = "";
            }
         }
         String enterFrom = this.enterFrom;
         PendingBubble task = this.task;
         String conversationId = task.conversationId;
         String serverTaskId = task.serverTaskId;
         EventParams params = new EventParams();
         // Only enter_from is skipped when null; the other keys are always written.
         if(enterFrom != null) {
            params.put("enter_from", enterFrom);
         }
         params.putInt(success, "success");
         params.putLong(costTime, "cost_time");
         params.put("conversation_id", conversationId);
         params.put("server_task_id", serverTaskId);
         params.putInt(resultCode, "result_code");
         params.put("data_source", dataSource);
         EventReporter.onEvent("ttcrt_notice_recreate_video_result", params.params);
         RecreateResultReporter.report(RecreateScene.FOR_POST, this.requestId, this.task.taskTag, this.task.serverTaskId, this.enterFrom, result);
         // Cancelling the scope after reporting keeps later emissions from being reported again.
         ScopeUtils.cancel(this.scope, null);
      }
      return Unit.INSTANCE;
   }
}
