/*
 * Wraps a producer so that its result is given out as a ViewModelStoreOwner. A result that is not
 * an owner fails the cast at invoke time.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FunctionStoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0 producer;

    public FunctionStoreOwnerProvider(Function0 function) {
        super(0);
        this.producer = function;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
