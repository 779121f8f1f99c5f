/*
 * Turns a general producer into a ViewModelStoreOwner producer. It calls the producer per invoke
 * and casts the value, so a mismatch throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0 producer;

    public OwnerStoreOwnerProvider(Function0 function) {
        super(0);
        this.producer = function;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
