/*
 * Supplies an ability host on demand from the owner that the lazy value resolves to.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ToolbarSupplier5 implements Function0<AbilityHost> {
    public final LazyValue host;

    public ToolbarSupplier5(LazyValue lazyValue) {
        host = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AbilityHost invoke() {
        // The owner is resolved on each call, not at construction. When it has no ability-host
        // producer, null is returned instead of throwing.
        Function0<AbilityHost> function0 = ViewModelLazyFactory.resolveOwner(host).abilityHostProducer;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }
}
