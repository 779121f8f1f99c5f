/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns the
 * boolean getPageLoaded(); the constructor gives _02qU the owning class, the name "pageLoaded" and
 * its signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionPageLoadedGetter extends _02qU {
   public static final DeliveryInstructionPageLoadedGetter INSTANCE = new DeliveryInstructionPageLoadedGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getPageLoaded();
   }

   public DeliveryInstructionPageLoadedGetter() {
      super(DeliveryInstructionState.class, "pageLoaded", "getPageLoaded()Z", 0);
   }
}
