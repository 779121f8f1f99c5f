/*
 * Supplier that invokes the extrasProducer from the held LazyValue's config and returns its
 * CreationExtras2. It returns null when the config carries no producer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionGetterD implements Function0 {
    public final LazyValue holder;

    public ViewModelActionGetterD(LazyValue lazyValue) {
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
