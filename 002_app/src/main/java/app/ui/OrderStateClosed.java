/*
 * Singleton closed OrderState; readResolve hands back INSTANCE so a deserialized copy is replaced
 * by the shared object.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderState;

public final class OrderStateClosed extends OrderState {
    public static final OrderStateClosed INSTANCE = new OrderStateClosed();
    private Object readResolve() {
        return INSTANCE;
    }
}
