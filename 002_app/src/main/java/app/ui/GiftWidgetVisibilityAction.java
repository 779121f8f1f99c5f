/*
 * Shows or hides one view in the gift widget from a visibility state.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class GiftWidgetVisibilityAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftWidgetVisibilityAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public Object invoke(Object obj) {
        // Compared by identity: SHOW gives 8 (GONE), and any other value, including null, gives 0
        // (VISIBLE).
        ViewUtils.setVisibility(obj == VisibilityState3.SHOW ? 8 : 0, this.giftWidget.contentView.findViewById(R.id.q2t));
        return Unit.INSTANCE;
    }
}
