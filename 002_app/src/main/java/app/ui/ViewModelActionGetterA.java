/*
 * Supplier that takes the optional extrasProducer from the held LazyValue's config and returns
 * what it produces. It returns null when the config has no such producer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionGetterA implements Function0 {
    public final LazyValue holder;

    public ViewModelActionGetterA(LazyValue lazyValue) {
        this.holder = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<CreationExtras2> producer = AssemVMLazyFactory.configOf(this.holder).extrasProducer;
        if (producer != null) {
            return producer.invoke();
        }
        return null;
    }
}
