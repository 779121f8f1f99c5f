/*
 * Supplies the default view-model factory of whichever owner ViewModelAccessor picks for the
 * fragment, rather than the fragment's own factory, so the choice of owner is left to that
 * accessor.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentFactorySupplier extends LambdaBase implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;

   @Override
   public ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = ViewModelAccessor.INSTANCE.factoryOwnerOf(this.fragment).getDefaultViewModelProviderFactory();
      return factory;
   }

   public FragmentFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
