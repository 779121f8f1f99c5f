/*
 * Deferred action that broadcasts a call end with the TIMEOUT action and the call, room and user
 * ids captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeoutActionLambda extends Lambda implements Function0<Unit> {
   public final FeatureCoordinator coordinator;
   public final String callId;
   public final String roomId;
   public final String userId;

   public TimeoutActionLambda(FeatureCoordinator coordinator, String callId, String roomId, String userId) {
      this.coordinator = coordinator;
      this.callId = callId;
      this.roomId = roomId;
      this.userId = userId;
      super(0);
   }

   @Override
   public final Unit invoke() {
      // Same shape as the hang-up action; only the CallAction passed differs.
      this.coordinator.broadcastCallEnded(CallAction.TIMEOUT, this.callId, this.roomId, this.userId);
      return Unit.INSTANCE;
   }
}
