/*
 * Picks the ViewModel factory for a fragment from the lazily resolved store owner. It uses the
 * fragment's own default factory when the owner lacks default-factory support or returns null.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider extends LambdaBase implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;
  public final LazyValue lazyValue;

  public FragmentFactoryProvider(Fragment fragment, LazyValue lazyValue) {
    super(0);
    this.fragment = fragment;
    this.lazyValue = lazyValue;
  }

@Override
  public final ViewModelProvider.Factory invoke() {
    // The owner is resolved on each invoke, not once at construction.
    ViewModelStoreOwner localViewModelStoreOwner = OwnerResolver.getOwner(this.lazyValue);
    // Prefer the owner's default factory, fall back to the fragment's.
    if (localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
      ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelProviderFactory();
      // A null factory from a supporting owner is not returned; control drops to the fragment's
      // default below.
      if (factory != null) {
        return factory;
      }
    }
    return this.fragment.getDefaultViewModelProviderFactory();
  }
}
