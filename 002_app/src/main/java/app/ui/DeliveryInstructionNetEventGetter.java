/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns the
 * LaneParams from getNetEvent(); the constructor gives _02qU the owning class, the name "netEvent"
 * and the getter's signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionNetEventGetter extends _02qU {
   public static final DeliveryInstructionNetEventGetter INSTANCE = new DeliveryInstructionNetEventGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getNetEvent();
   }

   public DeliveryInstructionNetEventGetter() {
      super(DeliveryInstructionState.class, "netEvent", "getNetEvent()Lcom/ss/android/ugc/aweme/ecommerce/slark/api/data/LaneParams;", 0);
   }
}
