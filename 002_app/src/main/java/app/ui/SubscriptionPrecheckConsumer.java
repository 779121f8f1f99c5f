/*
 * Shared stateless consumer whose accept ignores the event and only opens, then immediately
 * closes, a trace section.
 */
package app.ui;

public final class SubscriptionPrecheckConsumer<T> implements Consumer2 {

    public static final SubscriptionPrecheckConsumer INSTANCE = new SubscriptionPrecheckConsumer<>();

    @Override
    public final void accept(Object event) {
        TraceLogger.beginSection("PaidContentVideoPanel@283c.triggerSubscriptionPrecheck$2");
        TraceLogger.endSection("PaidContentVideoPanel@283c.triggerSubscriptionPrecheck$2");
    }

}
