/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns the
 * LaneParams from getLogDuration(); the constructor gives _02qU the owning class, the name
 * "logDuration" and the getter's signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionLogDurationGetter extends _02qU {
   public static final DeliveryInstructionLogDurationGetter INSTANCE = new DeliveryInstructionLogDurationGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getLogDuration();
   }

   public DeliveryInstructionLogDurationGetter() {
      super(DeliveryInstructionState.class, "logDuration", "getLogDuration()Lcom/ss/android/ugc/aweme/ecommerce/slark/api/data/LaneParams;", 0);
   }
}
