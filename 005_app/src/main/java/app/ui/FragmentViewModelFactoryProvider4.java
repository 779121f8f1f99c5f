/*
 * Returns the fragment's default ViewModelProvider.Factory. The fragment is asked each time invoke
 * runs, and nothing is cached here.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider4 implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;

   public FragmentViewModelFactoryProvider4(Fragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
