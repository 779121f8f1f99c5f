/*
 * Lazily supplies the EventHolder from the captured owner's primary component. The lookup repeats
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStateProvider extends Lambda implements Function0<EventHolder> {
    public OwnerStateProvider(ComponentOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.primary.getEventHolder();
    }

    public final ComponentOwner owner;
}
