/*
 * Chooses the ViewModel factory for a fragment. It uses the lazily resolved owner's default
 * factory when the owner supports one and returns non-null. Otherwise it uses the fragment's own
 * default factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider2 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;
  public final LazyValue lazyValue;

  public DefaultFactoryProvider2(Fragment fragment, LazyValue lazyValue) {
    super(0);
    this.fragment = fragment;
    this.lazyValue = lazyValue;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // The owner is resolved inside invoke, so resolution waits until a factory is actually
    // requested.
    ViewModelStoreOwner owner = OwnerResolver.getOwner(lazyValue);
    HasDefaultViewModelProviderFactory DEFAULT_ARGS;
    if ((owner instanceof HasDefaultViewModelProviderFactory)) {
      DEFAULT_ARGS = (HasDefaultViewModelProviderFactory) owner;
    } else {
      DEFAULT_ARGS = null;
    }
    if (DEFAULT_ARGS == null) return fragment.getDefaultViewModelProviderFactory();
    ViewModelProvider.Factory factory = DEFAULT_ARGS.getDefaultViewModelProviderFactory();
    ViewModelProvider.Factory factory2;
    // A non-null owner factory wins; a null one falls back to the fragment, so a null from the
    // owner is never returned.
    if (factory != null) {
      factory2 = factory;
    } else {
      factory2 = (ViewModelProvider.Factory) fragment.getDefaultViewModelProviderFactory();
    }
    return factory2;
  }
}
