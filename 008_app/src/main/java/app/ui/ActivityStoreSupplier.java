/*
 * Supplies the view-model store of the fragment's hosting activity, so view models looked up
 * through it are shared at activity scope; it must be called while the fragment is attached.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreSupplier extends LambdaBase implements Function0<ViewModelStore> {
   public final Fragment fragment;

   @Override
   public ViewModelStore invoke() {
      ViewModelStore store = ((ComponentActivity)this.fragment.requireActivity()).getViewModelStore();
      return store;
   }

   public ActivityStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
