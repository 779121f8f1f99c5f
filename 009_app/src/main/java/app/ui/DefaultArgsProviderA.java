/*
 * Returns whatever the defaultArgsProducer of the object given by
 * ViewModelLazyFactory.resolve(holder) produces, resolving again on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultArgsProviderA implements Function0<DefaultArgs> {
    public final LazyValue holder;
    public DefaultArgsProviderA(LazyValue holder) {
        this.holder = holder;
    }

    @Override
    public final DefaultArgs invoke() {
        Function0 function = ViewModelLazyFactory.resolve(holder).defaultArgsProducer;
        // A missing producer is not an error: invoke then returns null instead of default args.
        if (function != null) {
            return (DefaultArgs) function.invoke();
        }

        return null;
    }
}
