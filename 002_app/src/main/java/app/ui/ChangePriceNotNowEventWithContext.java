/*
 * Sends the same "not now" price-change event as the variant without context. Here the event is
 * built directly, and the common fields come from a subscription scene context instead of builder
 * defaults. All six values are captured at construction, and each invoke sends one event and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.subscription.pgc.api.bridge.SubscriptionSceneContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangePriceNotNowEventWithContext extends LambdaBase implements Function0 {
    public final SubscriptionSceneContext sceneContext;
    public final String entrance;
    public final String oldPrice;
    public final String newPrice;
    public final int subscribeMonth;
    public final String renewalTime;

    public ChangePriceNotNowEventWithContext(SubscriptionSceneContext context, String entrance, String oldPrice, String newPrice, int subscribeMonth, String renewalTime) {
        this.sceneContext = context;
        this.entrance = entrance;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
        this.subscribeMonth = subscribeMonth;
        this.renewalTime = renewalTime;
        super(0);
    }

    @Override
    public final Object invoke() {
        EventBuilder10 builder = new EventBuilder10("livesdk_subscription_change_price_sheet_not_now");
        // Scene fields are appended before the event-specific ones.
        SceneContextEventHelper.appendSceneContext(builder, this.sceneContext);
        builder.put(this.entrance, "show_entrance");
        // show_type and subscribe_type are fixed constants, not captured values; as elsewhere, put
        // takes the value before the key.
        builder.put("notify_and_consent", "show_type");
        builder.put(this.oldPrice, "old_price");
        builder.put(this.newPrice, "new_price");
        builder.put(this.subscribeMonth, "subscribe_month");
        builder.put("auto_sub", "subscribe_type");
        builder.put(this.renewalTime, "renewal_time");
        builder.send();
        return Unit.INSTANCE;
    }
}
