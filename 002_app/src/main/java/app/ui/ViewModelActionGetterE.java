/*
 * Supplier that invokes the argsProducer from the held LazyValue's config and returns its
 * DefaultArgs. It falls back to null when the config has no producer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionGetterE implements Function0 {
    public final LazyValue holder;

    public ViewModelActionGetterE(LazyValue lazyValue) {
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
