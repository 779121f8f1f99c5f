/*
 * Wraps another producer and casts its result to ViewModelStoreOwner. The producer runs again on
 * every invoke, and a result that is not an owner throws ClassCastException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class OwnerProvider extends _02pH implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProducer;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
