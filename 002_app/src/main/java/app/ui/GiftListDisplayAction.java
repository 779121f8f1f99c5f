/*
 * Function that passes a gift list to the widget to be displayed.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftListDisplayAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftListDisplayAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to List without a check, so any other type throws
        // ClassCastException.
        this.giftWidget.displayGiftList((List) obj);
        return Unit.INSTANCE;
    }
}
