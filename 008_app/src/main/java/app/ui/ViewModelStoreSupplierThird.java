/*
 * Supplies the view-model store of the owner resolved from the held value, doing the lookup on
 * each call with no fallback if it fails.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplierThird extends LambdaBase implements Function0<ViewModelStore> {
   public final LazyValue owner;

   @Override
   public ViewModelStore invoke() {
      return OwnerResolver.ownerOf(this.owner).getViewModelStore();
   }

   public ViewModelStoreSupplierThird(LazyValue owner) {
      super(0);
      this.owner = owner;
   }
}
