/*
 * When the gift toast callback fires, shows a fixed resource toast using the gift widget's
 * context.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

public final class GiftWidgetToastCallback implements GiftToastCallback {

    public final GiftWidgetKotlin widget;

    public GiftWidgetToastCallback(GiftWidgetKotlin widget) {
        this.widget = widget;
    }

    @Override
    public final void showToast() {
        // widget.context is read at each call, not captured at construction.
        ToastUtils.show(2131845081, widget.context);
    }
}
