/*
 * Lazily supplies the RepositoryHolder from the captured owner's primary component. The lookup
 * repeats on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerRepositoryProvider extends Lambda implements Function0<RepositoryHolder> {
    public OwnerRepositoryProvider(ComponentOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.primary.getRepositoryHolder();
    }

    public final ComponentOwner owner;
}
