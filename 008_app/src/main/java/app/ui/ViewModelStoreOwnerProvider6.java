/*
 * Function0 that delegates to the captured ownerProducer on every call and returns its result as
 * the ViewModelStoreOwner. Nothing is cached, so each call runs the producer again.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * ViewModelStoreOwnerProvider6 - Provides view model store owner.
 */
public final class ViewModelStoreOwnerProvider6 extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProducer;

    public ViewModelStoreOwnerProvider6(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return ownerProducer.invoke();
    }
}
