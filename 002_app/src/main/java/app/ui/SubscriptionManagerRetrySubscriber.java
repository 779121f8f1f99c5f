/*
 * Two-argument Kotlin function reference that calls subscribe(String, String) on a bound
 * SubscriptionManager2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionManagerRetrySubscriber extends FunctionReferenceBase implements Function2 {

    public SubscriptionManagerRetrySubscriber(MeasurementLifecycle receiver) {
        // The receiver is typed as MeasurementLifecycle, but invoke casts it to
        // SubscriptionManager2, so any other receiver throws ClassCastException on the first call.
        super(2, receiver, SubscriptionManager2.class, "subscribe", "subscribe(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((SubscriptionManager2) receiver).subscribe((String) p1, (String) p2);
        return Unit.INSTANCE;
    }
}
