/*
 * Numbers the four VipSubscriptionStatus values for a switch: ACTIVE 1, CANCELLED 2, EXPIRED 3,
 * EMPTY 4. Any other status keeps 0 and takes the default branch.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.VipSubscriptionStatus;

// Ordinal lookup table for switches over VipSubscriptionStatus.
public final class StatusMapping {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$model$VipSubscriptionStatus;

    static {
        int[] map = new int[VipSubscriptionStatus.values().length];
        // Each entry has its own try, so a constant missing at run time costs only that entry
        // instead of failing class initialization.
        try {
            map[VipSubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VipSubscriptionStatus.SUBSCRIPTION_STATUS_CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[VipSubscriptionStatus.SUBSCRIPTION_STATUS_EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[VipSubscriptionStatus.SUBSCRIPTION_STATUS_EMPTY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$model$VipSubscriptionStatus = map;
    }
}
