/*
 * Supplier that takes the optional abilityHostProducer from the held LazyValue's config and
 * returns the AbilityHost it produces. It returns null when that producer is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionGetterC implements Function0 {
    public final LazyValue holder;

    public ViewModelActionGetterC(LazyValue lazyValue) {
        this.holder = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<AbilityHost> producer = AssemVMLazyFactory.configOf(this.holder).abilityHostProducer;
        if (producer != null) {
            return producer.invoke();
        }
        return null;
    }
}
