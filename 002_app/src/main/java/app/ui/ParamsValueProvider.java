/*
 * Reads the value field of the holder that AssemVMLazyFactory.holderOf obtains from the lazy
 * value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsValueProvider implements Function0 {
    public final LazyValue holder;

    public ParamsValueProvider(final LazyValue lazyVar) {
        super();
        this.holder = lazyVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The holder is fetched anew on each call rather than kept.
        return AssemVMLazyFactory.holderOf(this.holder).value;
    }
}
