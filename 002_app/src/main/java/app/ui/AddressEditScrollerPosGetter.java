/*
 * Singleton property reader that casts its argument to AddressEditState and returns
 * getScrollerPos(); its constructor passes _02qU the owning class, the name "scrollerPos" and the
 * getter's signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;

import X._02qU;

public final class AddressEditScrollerPosGetter extends _02qU {
   public static final AddressEditScrollerPosGetter INSTANCE = new AddressEditScrollerPosGetter();

   @Override
   public final Object get(Object state) {
      return ((AddressEditState)state).getScrollerPos();
   }

   public AddressEditScrollerPosGetter() {
      super(AddressEditState.class, "scrollerPos", "getScrollerPos()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;", 0);
   }
}
