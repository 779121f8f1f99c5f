/*
 * Continuation for the heartbeat scheduler's suspend performHeartbeat: on resume it stores the
 * result, flags the label as resumed and calls performHeartbeat again, which continues from the
 * state saved here.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.callroom.call.HeartbeatScheduler",
   f = "HeartbeatScheduler.kt",
   l = {183},
   m = "performHeartbeat"
)
public final class PerformHeartbeatContinuation extends ContinuationImpl {
   // Room info kept on the continuation across the suspension; invokeSuspend itself never reads or
   // writes it.
   public RoomInfo roomInfo;
   public Object result;
   public int label;
   public final HeartbeatScheduler this$0;

   public PerformHeartbeatContinuation(HeartbeatScheduler scheduler, Continuation<? super PerformHeartbeatContinuation> continuation) {
      this.this$0 = scheduler;
      super((Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("HeartbeatScheduler@5f5c.performHeartbeat$1");
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.performHeartbeat(null, null, this);
      TraceLogger.end("HeartbeatScheduler@5f5c.performHeartbeat$1");
      return outcome;
   }
}
