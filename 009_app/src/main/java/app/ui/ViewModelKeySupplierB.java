/*
 * Lazily runs the ability-host provider of the owner that LazyOwnerResolver resolves for the
 * stored LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelKeySupplierB implements Function0<AbilityHost> {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        Function0 keySupplier = LazyOwnerResolver.resolve(this.holder).abilityHostProvider;
        // A null provider yields a null result rather than an exception.
        if (keySupplier != null) {
            return keySupplier.invoke();
        }
        return null;
    }

    public ViewModelKeySupplierB(LazyValue holder) {
        this.holder = holder;
    }
}
