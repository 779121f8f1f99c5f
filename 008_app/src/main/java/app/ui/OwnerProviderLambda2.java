/*
 * Wraps a Function0 as a ViewModelStoreOwner supplier by calling it each time and casting; a
 * result of any other type fails with ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerProviderLambda2 extends BaseLambda implements Function0<ViewModelStoreOwner> {
    public final Function0 provider;

    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public OwnerProviderLambda2(Function0 providerVal) {
        super(0);
        this.provider = providerVal;
    }
}
