/*
 * Adapts a general producer into a ViewModelStoreOwner producer. It invokes the producer on each
 * call and casts the result, so a value of another type throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FunctionOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0 producer;

    public FunctionOwnerProvider(Function0 function) {
        super(0);
        this.producer = function;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
