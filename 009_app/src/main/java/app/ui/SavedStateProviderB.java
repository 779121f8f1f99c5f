/*
 * Returns the AbilityHost made by the abilityHostProducer of the object
 * ViewModelLazyFactory.resolve(holder) gives, resolved anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SavedStateProviderB implements Function0<AbilityHost> {
    public final LazyValue holder;
    public SavedStateProviderB(LazyValue holder) {
        this.holder = holder;
    }

    @Override
    public final AbilityHost invoke() {
        Function0 function = ViewModelLazyFactory.resolve(holder).abilityHostProducer;
        // With no producer set, invoke returns null rather than throwing.
        if (function != null) {
            return (AbilityHost) function.invoke();
        }

        return null;
    }
}
