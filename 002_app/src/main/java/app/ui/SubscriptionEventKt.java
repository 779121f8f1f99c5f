/*
 * Helpers that pass a subscription source to a callback only when the source is a
 * SubscriptionEvent, either as the event itself or reduced to its status. Both return null for any
 * other type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionEventKt {
    public static final Unit onSubscriptionStatus(SubscriptionSource source, Function1<? super SubscriptionStatus2, Unit> function1) {
        return onSubscriptionEvent(source, new SubscriptionEventCallback(function1));
    }

    public static final Unit onSubscriptionEvent(SubscriptionSource source, Function1<? super SubscriptionEvent, Unit> function2) {
        if (SubscriptionEvent.class.isInstance(source)) {
            SubscriptionEvent event = (SubscriptionEvent) source;
            // isInstance is false for null, so this null check always passes.
            if (event != null) return function2.invoke(event);
        }
        return null;
    }
}
