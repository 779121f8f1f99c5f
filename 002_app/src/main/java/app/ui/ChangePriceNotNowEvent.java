/*
 * A zero-argument Kotlin function that sends one analytics event when invoked, recording that the
 * user chose "not now" on the price-change sheet. The constructor captures the entrance, old and
 * new price, subscription months and renewal time. Invoke copies them into the event next to two
 * fixed values and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangePriceNotNowEvent extends LambdaBase implements Function0 {
    public final String entrance;
    public final String oldPrice;
    public final String newPrice;
    public final int subscribeMonth;
    public final String renewalTime;

    public ChangePriceNotNowEvent(String entrance, String oldPrice, String newPrice, int subscribeMonth, String renewalTime) {
        this.entrance = entrance;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
        this.subscribeMonth = subscribeMonth;
        this.renewalTime = renewalTime;
        super(0);
    }

    @Override
    public final Object invoke() {
        EventBuilder3 builder = EventFactory.create("livesdk_subscription_change_price_sheet_not_now");
        // Default parameters are applied first, before the event-specific fields.
        builder.applyDefaults();
        // put takes the value first and the key second, the reverse of the usual map order.
        builder.put(this.entrance, "show_entrance");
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
