/*
 * Deferred action that broadcasts a call end through the feature coordinator, carrying whichever
 * call action, call id, room id and user id were captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallActionLambda extends Lambda implements Function0<Unit> {
   public final FeatureCoordinator coordinator;
   public final CallAction action;
   public final String callId;
   public final String roomId;
   public final String userId;

   public CallActionLambda(FeatureCoordinator coordinator, CallAction action, String callId, String roomId, String userId) {
      this.coordinator = coordinator;
      this.action = action;
      this.callId = callId;
      this.roomId = roomId;
      this.userId = userId;
      super(0);
   }

   @Override
   public final Unit invoke() {
      // Unlike the hang-up, reject and timeout actions, the action kind here is chosen by whoever
      // builds the lambda.
      this.coordinator.broadcastCallEnded(this.action, this.callId, this.roomId, this.userId);
      return Unit.INSTANCE;
   }
}
