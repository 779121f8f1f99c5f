package app.ui;

import com.bytedance.keva.Keva;

/** Access to the subscription post purchase Keva repo. */
public final class SubscriptionRepo {
    /**
     * Opened once at class load; every user shares this one repo handle.
     */
    public static final Keva repo = Keva.getRepo("subscription_post_purchase");
}
