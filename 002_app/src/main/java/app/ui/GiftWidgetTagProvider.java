/*
 * Zero-argument function that reads and returns the widget's giftTag field each time it is
 * invoked, so callers see the field's current value.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import kotlin.jvm.functions.Function0;

public final class GiftWidgetTagProvider extends Lambda implements Function0 {
    public final GiftWidgetKotlin widget;

    public GiftWidgetTagProvider(GiftWidgetKotlin giftWidgetKotlin) {
        super(0);
        this.widget = giftWidgetKotlin;
    }

    @Override
    public final Object invoke() {
        return this.widget.giftTag;
    }
}
