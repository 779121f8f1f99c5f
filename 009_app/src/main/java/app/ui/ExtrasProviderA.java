/*
 * Returns the CreationExtras2 made by the extrasProducer of the object that
 * ViewModelLazyFactory.resolve(holder) gives, resolved anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtrasProviderA implements Function0<CreationExtras2> {
    public final LazyValue holder;
    public ExtrasProviderA(LazyValue holder) {
        this.holder = holder;
    }

    @Override
    public final CreationExtras2 invoke() {
        Function0 function = ViewModelLazyFactory.resolve(holder).extrasProducer;
        // With no producer set, invoke returns null rather than throwing.
        if (function != null) {
            return (CreationExtras2) function.invoke();
        }

        return null;
    }
}
