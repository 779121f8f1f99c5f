/*
 * Function adapter that passes each received GiftMessage to the widget's handleGiftMessage with
 * false as the second argument, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftMessageHandler2 extends Lambda implements Function1<GiftMessage, Unit> {
    public final GiftWidgetKotlin widget;

    public GiftMessageHandler2(GiftWidgetKotlin giftWidgetKotlin) {
        // The arity of 1 matches the single GiftMessage parameter.
        super(1);
        this.widget = giftWidgetKotlin;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(GiftMessage giftMessage) {
        this.widget.handleGiftMessage(giftMessage, false);
        return Unit.INSTANCE;
    }
}
