/*
 * Lazily supplies the EventService from the captured owner's primary component. The lookup repeats
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerEventProvider extends Lambda implements Function0<EventService> {
    public OwnerEventProvider(ComponentOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.primary.getEventService();
    }

    public final ComponentOwner owner;
}
