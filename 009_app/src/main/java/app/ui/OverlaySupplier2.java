/*
 * Supplies default arguments on demand from the owner that the lazy value resolves to.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OverlaySupplier2 implements Function0<DefaultArgs> {
    public final LazyValue host;

    public OverlaySupplier2(LazyValue lazyValue) {
        host = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DefaultArgs invoke() {
        // The owner is resolved on each call. When it has no default-args producer, the result is
        // null rather than an exception.
        Function0<DefaultArgs> function0 = ViewModelLazyFactory.resolveOwner(host).defaultArgsProducer;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }
}
