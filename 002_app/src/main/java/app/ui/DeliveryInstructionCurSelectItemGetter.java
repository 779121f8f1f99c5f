/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns the
 * currently selected DeliveryInstructionItem; the constructor gives _02qU the owning class, the
 * name "curSelectItem" and the getter's signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionCurSelectItemGetter extends _02qU {
   public static final DeliveryInstructionCurSelectItemGetter INSTANCE = new DeliveryInstructionCurSelectItemGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getCurSelectItem();
   }

   public DeliveryInstructionCurSelectItemGetter() {
      super(DeliveryInstructionState.class, "curSelectItem", "getCurSelectItem()Lcom/ss/android/ugc/aweme/ecommerce/base/address/edit/delivery/DeliveryInstructionItem;", 0);
   }
}
