/*
 * Yields the ViewModel store of the owner resolved from the lazy value, resolving it again on each
 * invoke rather than at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ParentStoreProvider extends LambdaBase implements Function0<ViewModelStore> {
  public final LazyValue owner;

  public ParentStoreProvider(LazyValue owner) {
    super(0);
    this.owner = owner;
  }

@Override
  public final ViewModelStore invoke() {
    return OwnerResolver.getOwner(this.owner).getViewModelStore();
  }
}
