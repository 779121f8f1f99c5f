/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns
 * getToast(); the constructor gives _02qU the owning class, the name "toast" and the getter's
 * signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionToastGetter extends _02qU {
   public static final DeliveryInstructionToastGetter INSTANCE = new DeliveryInstructionToastGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getToast();
   }

   public DeliveryInstructionToastGetter() {
      super(DeliveryInstructionState.class, "toast", "getToast()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
   }
}
