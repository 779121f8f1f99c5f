/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns
 * getBackEvent(); the constructor gives _02qU the owning class, the name "backEvent" and the
 * getter's signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionBackEventGetter extends _02qU {
   public static final DeliveryInstructionBackEventGetter INSTANCE = new DeliveryInstructionBackEventGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getBackEvent();
   }

   public DeliveryInstructionBackEventGetter() {
      super(DeliveryInstructionState.class, "backEvent", "getBackEvent()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
   }
}
