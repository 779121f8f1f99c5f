/*
 * Converts a VipSubscriptionStatus into the PageState6 shown to the user.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.VipSubscriptionStatus;

import kotlin.NoWhenBranchMatchedException;

public final class SubscriptionStateMapper {
    public static PageState6 toUserState(VipSubscriptionStatus vipSubscriptionStatus) {
        // Null and SUBSCRIPTION_STATUS_EMPTY both reach NEW_USER. ACTIVE maps to
        // ACTIVE_SUBSCRIBER, EXPIRED to EXPIRED, and CANCELLED to AUTO_RENEW_CANCELED.
        if (vipSubscriptionStatus != null) {
            switch (vipSubscriptionStatus) {
                case SUBSCRIPTION_STATUS_EMPTY:
                    break;
                case SUBSCRIPTION_STATUS_ACTIVE:
                    return PageState6.ACTIVE_SUBSCRIBER;
                case SUBSCRIPTION_STATUS_EXPIRED:
                    return PageState6.EXPIRED;
                case SUBSCRIPTION_STATUS_CANCELLED:
                    return PageState6.AUTO_RENEW_CANCELED;
                // A status outside these four throws NoWhenBranchMatchedException rather than
                // returning a default.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return PageState6.NEW_USER;
    }
}
