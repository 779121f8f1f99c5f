/*
 * Serializable wrapper around one SubscriptionHandle whose toString shows the wrapped value. The
 * text is built in a pooled StringBuilder that is released after use.
 */
package app.ui;

import java.io.Serializable;

public final class NotificationSubscription implements Serializable {
    public static final long serialVersionUID = -1322257508628817540L;
    public final SubscriptionHandle subscription;

    public NotificationSubscription(SubscriptionHandle subscriptionHandle) {
        this.subscription = subscriptionHandle;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("NotificationLite.Subscription[");
        builder.append(this.subscription);
        builder.append("]");
        return StringBuilderUtils.release(builder);
    }
}
