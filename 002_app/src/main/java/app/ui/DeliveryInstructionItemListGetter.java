/*
 * Singleton property reader that casts its argument to DeliveryInstructionState and returns
 * getItemList(); the constructor gives _02qU the owning class, the name "itemList" and the
 * getter's signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;

import X._02qU;

public final class DeliveryInstructionItemListGetter extends _02qU {
   public static final DeliveryInstructionItemListGetter INSTANCE = new DeliveryInstructionItemListGetter();

   @Override
   public final Object get(Object state) {
      return ((DeliveryInstructionState)state).getItemList();
   }

   public DeliveryInstructionItemListGetter() {
      super(DeliveryInstructionState.class, "itemList", "getItemList()Ljava/util/List;", 0);
   }
}
