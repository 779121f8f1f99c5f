/*
 * Resolves the owner through OwnerResolver on each call and returns its view-model store; unlike
 * the extras and factory suppliers, it has no fallback path.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier7 extends LambdaBase implements Function0<ViewModelStore> {
   public final LazyValue owner;

   @Override
   public ViewModelStore invoke() {
      return OwnerResolver.ownerOf(this.owner).getViewModelStore();
   }

   public ViewModelStoreSupplier7(LazyValue owner) {
      super(0);
      this.owner = owner;
   }
}
