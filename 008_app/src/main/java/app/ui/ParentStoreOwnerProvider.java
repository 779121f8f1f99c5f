/*
 * Adapts a zero-argument provider into one typed as a ViewModelStoreOwner by casting its result; a
 * result of any other type fails the cast at invoke.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ParentStoreOwnerProvider extends LambdaBase implements Function0<ViewModelStoreOwner> {
  public final Function0 provider;

  public ParentStoreOwnerProvider(Function0 provider) {
    super(0);
    this.provider = provider;
  }

@Override
  public final ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner)this.provider.invoke();
  }
}
