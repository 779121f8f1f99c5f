/*
 * Adapts a producer into one that returns a ViewModelStoreOwner. Each call invokes the producer
 * and casts its value, so a wrong type throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0 producer;

    public ViewModelStoreOwnerProvider(Function0 function) {
        super(0);
        this.producer = function;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
