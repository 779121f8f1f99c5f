/*
 * Supplies the default view-model factory of the activity hosting the fragment, so view models
 * built through it use the activity's factory rather than the fragment's own.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityFactorySupplier extends LambdaBase implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;

   @Override
   public ViewModelProvider.Factory invoke() {
      // Resolved on every call, so the fragment must be attached when the factory is requested.
      ViewModelProvider.Factory factory = ((ComponentActivity)this.fragment.requireActivity()).getDefaultViewModelProviderFactory();
      return factory;
   }

   public ActivityFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
