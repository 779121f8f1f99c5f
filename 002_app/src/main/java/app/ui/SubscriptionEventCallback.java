/*
 * Adapts a status callback so it can receive whole subscription events. It takes the status out of
 * the event and forwards it, and returns null instead of Unit when there is no status. The cast
 * assumes each argument is a SubscriptionEvent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionEventCallback extends Lambda implements Function1<Object, Unit> {
    public final Function1<SubscriptionStatus2, Unit> callback;

    public SubscriptionEventCallback(Function1<? super SubscriptionStatus2, Unit> function1) {
        super(1);
        this.callback = (Function1<SubscriptionStatus2, Unit>) function1;
    }

    @Override
    public final Unit invoke(Object event) {
        SubscriptionStatus2 status = ((SubscriptionEvent) event).status;
        if (status != null) {
            this.callback.invoke(status);
            return Unit.INSTANCE;
        }
        return null;
    }
}
