/*
 * Fetches the event holder from the container's services on each call, so it reflects whatever
 * services holds at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EventHolderProvider extends LambdaBase implements Function0<EventHolder> {
    public final ServiceContainer module;

    public EventHolderProvider(ServiceContainer serviceContainer) {
        super(0);
        this.module = serviceContainer;
    }

    @Override
    public final EventHolder invoke() {
        return module.services.getEventHolder();
    }
}
