/*
 * Uses the same numbering as StatusMapping: ACTIVE 1, CANCELLED 2, EXPIRED 3, EMPTY 4. Ordinals
 * not listed stay 0, which a switch treats as its default branch.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.VipSubscriptionStatus;

// Ordinal lookup table for switches over VipSubscriptionStatus.
public final class StatusMappingAlt {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$model$VipSubscriptionStatus;

    static {
        int[] map = new int[VipSubscriptionStatus.values().length];
        // A NoSuchFieldError from a missing constant is caught per entry, leaving that slot at 0
        // instead of breaking class initialization.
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
