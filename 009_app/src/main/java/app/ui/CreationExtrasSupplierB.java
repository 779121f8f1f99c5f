/*
 * Lazily runs the creation-extras provider of whatever owner LazyOwnerResolver resolves for the
 * held LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasSupplierB implements Function0<CreationExtras2> {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        Function0 creationExtrasFactory = LazyOwnerResolver.resolve(this.holder).creationExtrasProvider;
        // If that provider is null, invoke returns null rather than failing.
        if (creationExtrasFactory != null) {
            return creationExtrasFactory.invoke();
        }
        return null;
    }

    public CreationExtrasSupplierB(LazyValue holder) {
        this.holder = holder;
    }
}
