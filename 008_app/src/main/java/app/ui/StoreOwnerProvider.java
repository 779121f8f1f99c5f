/*
 * Calls the wrapped function each time and returns its result as a ViewModelStoreOwner; a result
 * of any other type throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerFunction;

    public StoreOwnerProvider(Function0 function) {
        this.ownerFunction = function;
        super(0);
    }

    @Override
    public ViewModelStoreOwner invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerFunction.invoke();
        return owner;
    }
}
