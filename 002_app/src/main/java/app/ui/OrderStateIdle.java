/*
 * Singleton idle OrderState; readResolve returns INSTANCE so a deserialized copy becomes the
 * shared object.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderState;

public final class OrderStateIdle extends OrderState {
    public static final OrderStateIdle INSTANCE = new OrderStateIdle();
    private Object readResolve() {
        return INSTANCE;
    }
}
