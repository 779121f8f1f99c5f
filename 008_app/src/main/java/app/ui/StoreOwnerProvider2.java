/*
 * Wraps a zero-argument provider so its result is returned as a ViewModelStoreOwner through a
 * cast; a non-owner result fails that cast when invoked.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerProvider2 extends LambdaBase implements Function0<ViewModelStoreOwner> {
  public final Function0 provider;

  public StoreOwnerProvider2(Function0 provider) {
    super(0);
    this.provider = provider;
  }

@Override
  public final ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner)this.provider.invoke();
  }
}
