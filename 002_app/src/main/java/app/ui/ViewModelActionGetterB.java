/*
 * Supplier that takes the optional argsProducer from the held LazyValue's config and returns the
 * DefaultArgs it produces. It returns null when no producer is configured.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionGetterB implements Function0 {
    public final LazyValue holder;

    public ViewModelActionGetterB(LazyValue lazyValue) {
        this.holder = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<DefaultArgs> producer = AssemVMLazyFactory.configOf(this.holder).argsProducer;
        if (producer != null) {
            return producer.invoke();
        }
        return null;
    }
}
