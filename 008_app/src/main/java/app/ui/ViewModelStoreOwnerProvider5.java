/*
 * Supplier that forwards each invoke to the wrapped producer and returns its result as the
 * ViewModelStoreOwner, with no caching; a null producer fails only when invoked.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerProvider5 extends LambdaBase implements Function0<ViewModelStoreOwner> {
    public final Function0 producer;

    @Override
    public Object invoke() {
        Object provider = this.producer.invoke();
        return provider;
    }

    public ViewModelStoreOwnerProvider5(Function0 function0) {
        super(0);
        this.producer = function0;
    }
}
