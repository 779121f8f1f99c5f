/*
 * Sets the alpha of one view in the gift widget from a float value.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class GiftWidgetAlphaAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftWidgetAlphaAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public Object invoke(Object obj) {
        Float f = (Float) obj;
        // The view is looked up on each call, even when the value is null.
        View findViewById = this.giftWidget.contentView.findViewById(R.id.q2t);
        // A null value leaves the view's alpha unchanged.
        if (f != null) {
            ViewUtils.setAlpha(findViewById, f);
        }
        return Unit.INSTANCE;
    }
}
