/*
 * Lazily runs the default-args provider of the owner that LazyOwnerResolver resolves for the
 * stored LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SavedStateSupplierB implements Function0<DefaultArgs> {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        Function0 savedStateFactory = LazyOwnerResolver.resolve(this.holder).defaultArgsProvider;
        // When no provider is set, the result is null instead of an error.
        if (savedStateFactory != null) {
            return savedStateFactory.invoke();
        }
        return null;
    }

    public SavedStateSupplierB(LazyValue holder) {
        this.holder = holder;
    }
}
