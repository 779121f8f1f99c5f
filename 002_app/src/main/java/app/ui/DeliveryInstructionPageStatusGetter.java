/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns the
 * int getPageStatus(); the constructor gives _02qU the owning class, the name "pageStatus" and its
 * signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionPageStatusGetter extends _02qU {
   public static final DeliveryInstructionPageStatusGetter INSTANCE = new DeliveryInstructionPageStatusGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getPageStatus();
   }

   public DeliveryInstructionPageStatusGetter() {
      super(DeliveryInstructionState.class, "pageStatus", "getPageStatus()I", 0);
   }
}
