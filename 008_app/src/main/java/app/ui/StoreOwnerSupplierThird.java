/*
 * Returns the wrapped function's result, cast to ViewModelStoreOwner and fetched again on every
 * call; a wrong result type raises ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerSupplierThird extends LambdaBase implements Function0<ViewModelStoreOwner> {
   public final Function0 function;

   @Override
   public ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.function.invoke();
   }

   public StoreOwnerSupplierThird(Function0 function) {
      super(0);
      this.function = function;
   }
}
