/*
 * Deferred action that broadcasts a call end with the REJECT action for the captured call and room
 * ids.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RejectActionLambda extends Lambda implements Function0<Unit> {
   public final FeatureCoordinator coordinator;
   public final String callId;
   public final String roomId;

   public RejectActionLambda(FeatureCoordinator coordinator, String callId, String roomId) {
      this.coordinator = coordinator;
      this.callId = callId;
      this.roomId = roomId;
      super(0);
   }

   @Override
   public final Unit invoke() {
      // No user id is captured here, so an empty string is passed in its place.
      this.coordinator.broadcastCallEnded(CallAction.REJECT, this.callId, this.roomId, "");
      return Unit.INSTANCE;
   }
}
