/*
 * Produces view-model creation extras by trying, in order, the caller's function, then the default
 * extras of the resolved owner, then the shared empty extras. The second step applies only when
 * the owner implements default-factory support.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasSupplierAlt extends LambdaBase implements Function0<ViewModelExtras> {
   public final Function0 function;
   public final LazyValue owner;

   @Override
   public ViewModelExtras invoke() {
      Function0 function = this.function;
      if (function != null) {
         ViewModelExtras produced = (ViewModelExtras)function.invoke();
         if (produced != null) {
            return produced;
         }
      }

      // The owner is resolved only on this fallback path, after the caller's function has produced
      // nothing.
      ViewModelStoreOwner storeOwner = OwnerResolver.ownerOf(this.owner);
      HasDefaultViewModelProviderFactory factory;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factory = (HasDefaultViewModelProviderFactory)storeOwner;
      } else {
         factory = null;
      }

      if (factory != null) {
         return factory.getDefaultViewModelCreationExtras();
      }

      // Example: an owner that is a plain ViewModelStoreOwner reaches this line, so the result is
      // empty extras and not null.
      ViewModelExtras empty = EmptyViewModelExtras.INSTANCE;
      return empty;
   }

   public CreationExtrasSupplierAlt(Function0 function, LazyValue owner) {
      super(0);
      this.function = function;
      this.owner = owner;
   }
}
