/*
 * Returns the wrapped function's result as the view-model store owner, unchecked; it matches
 * ViewModelStoreOwnerProvider3.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerSupplier extends LambdaBase implements Function0<ViewModelStoreOwner> {
    public final Function0 function;

    @Override
    public Object invoke() {
        // A null function throws here, and a wrong result type fails only where the caller casts
        // it.
        Object owner = this.function.invoke();
        return owner;
    }

    public ViewModelStoreOwnerSupplier(Function0 function) {
        super(0);
        this.function = function;
    }
}
