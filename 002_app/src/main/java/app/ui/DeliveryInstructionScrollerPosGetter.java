/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns
 * getScrollerPos(); the constructor gives _02qU the owning class, the name "scrollerPos" and the
 * getter's signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionScrollerPosGetter extends _02qU {
   public static final DeliveryInstructionScrollerPosGetter INSTANCE = new DeliveryInstructionScrollerPosGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getScrollerPos();
   }

   public DeliveryInstructionScrollerPosGetter() {
      super(DeliveryInstructionState.class, "scrollerPos", "getScrollerPos()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
   }
}
