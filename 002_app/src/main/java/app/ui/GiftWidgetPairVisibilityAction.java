/*
 * Shows or hides one view in the gift widget from the first half of a pair.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class GiftWidgetPairVisibilityAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin giftWidget;

    public GiftWidgetPairVisibilityAction(GiftWidgetKotlin giftWidgetKotlin) {
        super(1);
        this.giftWidget = giftWidgetKotlin;
    }

    @Override
    public Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // Only the Boolean first half is read: true gives 8 (GONE), false gives 0 (VISIBLE); a
        // null first half throws on unboxing.
        ViewUtils.setVisibility(((Boolean) pair.getFirst()).booleanValue() ? 8 : 0, this.giftWidget.contentView.findViewById(R.id.q2t));
        return Unit.INSTANCE;
    }
}
