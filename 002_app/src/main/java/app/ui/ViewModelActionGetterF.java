/*
 * Supplier that invokes the abilityHostProducer from the held LazyValue's config and returns its
 * AbilityHost. It returns null when no producer is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionGetterF implements Function0 {
    public final LazyValue holder;

    public ViewModelActionGetterF(LazyValue lazyValue) {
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
