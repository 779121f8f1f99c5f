/*
 * Wraps an owner-producing function and returns its result cast to ViewModelStoreOwner, so the
 * owner is produced only when this is invoked rather than at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    public final Function0<ViewModelStoreOwner> function;

    public ViewModelStoreOwnerProvider(Function0<ViewModelStoreOwner> ownerProducer) {
        super(0);
        this.function = ownerProducer;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }
}
