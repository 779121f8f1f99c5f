/*
 * Supplies the view-model store of the owner that ViewModelAccessor selects for the fragment, so
 * the store's scope follows the accessor's choice rather than being fixed here.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreSupplier extends LambdaBase implements Function0<ViewModelStore> {
   public final Fragment fragment;

   @Override
   public ViewModelStore invoke() {
      ViewModelStore store = ViewModelAccessor.INSTANCE.storeOwnerOf(this.fragment).getViewModelStore();
      return store;
   }

   public FragmentStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
