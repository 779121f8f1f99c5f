/*
 * Supplies creation extras on demand from the owner that the lazy value resolves to.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContentSupplier4 implements Function0<CreationExtras2> {
    public final LazyValue host;

    public ContentSupplier4(LazyValue lazyValue) {
        host = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras2 invoke() {
        // The owner is resolved here rather than in the constructor, so nothing is looked up until
        // extras are requested, and a missing producer yields null.
        Function0<CreationExtras2> function0 = ViewModelLazyFactory.resolveOwner(host).creationExtrasProducer;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }
}
