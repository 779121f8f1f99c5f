/*
 * Success handler for a SubscriptionPinCardBehavior unpin request. Inside a trace section, it logs
 * the unpin response event only when statusCode is 0.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.Pair;

public final class SubscriptionPinCardUnpinResponseConsumer<T> implements RxConsumer {
    public final SubscriptionPinCardBehavior behavior;

    public SubscriptionPinCardUnpinResponseConsumer(SubscriptionPinCardBehavior subscriptionPinCardBehavior) {
        this.behavior = subscriptionPinCardBehavior;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubscriptionPinCardBehavior@7fc8.wannaUnpin$1");
        if (((BaseResponse) obj).statusCode == 0) {
            // Unlike PcsPinCardUnpinResponseConsumer, it sends only pinCardType, taken from
            // getSubscriptionCardType, with no status_code pair.
            EventReporter.logEvent("subscription_unpin_card_response", new Pair[]{new Pair("pinCardType", this.behavior.getSubscriptionCardType())});
        }
        TraceLogger.end("SubscriptionPinCardBehavior@7fc8.wannaUnpin$1");
    }
}
