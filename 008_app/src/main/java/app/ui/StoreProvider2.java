/*
 * Returns the ViewModel store of the owner that the lazy value resolves to, looking the owner up
 * again each time it is invoked.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class StoreProvider2 extends LambdaBase implements Function0<ViewModelStore> {
  public final LazyValue owner;

  public StoreProvider2(LazyValue owner) {
    super(0);
    this.owner = owner;
  }

@Override
  public final ViewModelStore invoke() {
    ViewModelStore localViewModelStore = OwnerResolver.getOwner(this.owner).getViewModelStore();
    return localViewModelStore;
  }
}
