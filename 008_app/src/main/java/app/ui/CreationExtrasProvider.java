/*
 * Supplies ViewModel creation extras by trying three sources in order. First is the optional
 * caller provider, then the default extras of the lazily resolved store owner, then an empty
 * extras instance. A null provider and a null result from it both fall through to the owner.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider
extends LambdaBase
implements Function0<ViewModelExtras> {
  public final Function0 provider;
  public final LazyValue lazyValue;

  public CreationExtrasProvider(Function0 provider, LazyValue lazyValue) {
    super(0);
    this.provider = provider;
    this.lazyValue = lazyValue;
  }

  public final ViewModelExtras invoke() {
    Function0<ViewModelExtras> function0 = provider;
    ViewModelExtras creationExtras = function0 == null ? null : (ViewModelExtras)function0.invoke();
    if (creationExtras != null) {
      return creationExtras;
    }
    ViewModelStoreOwner owner = OwnerResolver.getOwner(lazyValue);
    HasDefaultViewModelProviderFactory DEFAULT_ARGS;
    // An owner without default-factory support, such as a plain ViewModelStoreOwner, yields the
    // empty extras rather than null.
    if ((owner instanceof HasDefaultViewModelProviderFactory)) {
      DEFAULT_ARGS = (HasDefaultViewModelProviderFactory) owner;
    } else {
      DEFAULT_ARGS = null;
    }
    if (DEFAULT_ARGS == null) {
      return (ViewModelExtras) EmptyViewModelExtras.INSTANCE;
    }
    return DEFAULT_ARGS.getDefaultViewModelCreationExtras();
  }
}
