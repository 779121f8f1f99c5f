/*
 * Turns a supplier of a ViewModelStoreOwner into a supplier of that owner's ViewModelStore. It
 * calls the wrapped provider on every invoke, and a result that is not a ViewModelStoreOwner
 * throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier extends LambdaBase implements Function0<ViewModelStore> {
    public final Function0 provider;

    public ViewModelStoreSupplier(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
    }

}
