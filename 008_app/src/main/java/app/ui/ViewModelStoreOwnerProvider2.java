/*
 * Calls the wrapped producer on each invoke and casts its result to ViewModelStoreOwner. A
 * non-null value of another type throws ClassCastException, while null passes through the cast
 * unchanged.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class ViewModelStoreOwnerProvider2 extends kotlin.jvm.internal.Lambda implements Function0<ViewModelStoreOwner> {
    public final /* synthetic */ Function0 $storeOwnerProducer;

    public ViewModelStoreOwnerProvider2(Function0 function0) {
        super(0);
        this.$storeOwnerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$storeOwnerProducer.invoke();
    }
}
