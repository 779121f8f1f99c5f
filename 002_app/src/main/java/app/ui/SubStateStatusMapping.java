/*
 * Fills two ordinal tables when the class loads, one for PageState6 and one for
 * VipSubscriptionStatus. Each entry is set in its own try so a missing constant only leaves that
 * slot at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.VipSubscriptionStatus;

// Ordinal lookup tables for switches over PageState6 and VipSubscriptionStatus.
public final class SubStateStatusMapping {
    public static final int[] $SwitchMap$app$ui$PageState6;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$model$VipSubscriptionStatus;

    static {
        // The page state numbering matches SubStateMapping: NEW_USER 1, EXPIRED 2,
        // ACTIVE_SUBSCRIBER 3, AUTO_RENEW_CANCELED 4.
        int[] map = new int[PageState6.values().length];
        try {
            map[PageState6.NEW_USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState6.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState6.ACTIVE_SUBSCRIBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState6.AUTO_RENEW_CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageState6 = map;
        // Unlike StatusMapping, this table gives SUBSCRIPTION_STATUS_EMPTY no entry. EMPTY
        // therefore keeps 0 and lands in the default branch of any switch that uses it.
        int[] statusMap = new int[VipSubscriptionStatus.values().length];
        try {
            statusMap[VipSubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[VipSubscriptionStatus.SUBSCRIPTION_STATUS_CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[VipSubscriptionStatus.SUBSCRIPTION_STATUS_EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$model$VipSubscriptionStatus = statusMap;
    }
}
