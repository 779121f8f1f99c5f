/*
 * Supplies a view-model factory by checking the resolved owner first and the fragment second. The
 * owner's default factory wins only if the owner supports default factories and the factory it
 * returns is not null.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FactorySupplierSecond extends LambdaBase implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;
   public final LazyValue owner;

   @Override
   public ViewModelProvider.Factory invoke() {
      // Resolution happens on every call, not at construction, so it depends on the owner's state
      // at call time.
      ViewModelStoreOwner storeOwner = OwnerResolver.ownerOf(this.owner);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
         if (ownerFactory != null) {
            return ownerFactory;
         }
      }

      // Last resort for both fallback cases: an owner without default-factory support, or one
      // whose default factory is null.
      ViewModelProvider.Factory fragmentFactory = this.fragment.getDefaultViewModelProviderFactory();
      return fragmentFactory;
   }

   public FactorySupplierSecond(Fragment fragment, LazyValue owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }
}
