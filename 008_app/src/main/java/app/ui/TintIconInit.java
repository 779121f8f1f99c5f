/*
 * Sets up a tinted icon: gives it the id iv_1, stores it as holder.iconView in an IconItem2, and
 * sets an icon resource, a tint color, and a width and height of 18 dp converted with dpToPx.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TintIconInit extends ArityLambda implements Function1<TuxIconView, Unit> {
    public final IconItem2 holder;

    public TintIconInit(IconItem2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TuxIconView tuxIconView) {
        TuxIconView ivIcon = tuxIconView;
        {
            ivIcon.setId(R.id.iv_1);
            holder.iconView = ivIcon;
            ivIcon.setIconRes(2130773616);
            // The same color resource that IconTintUpdater applies in its active state.
            ivIcon.setTintColorRes(2131100652);
            ivIcon.setIconWidth(SizeConverterKt.dpToPx(18));
            ivIcon.setIconHeight(SizeConverterKt.dpToPx(18));
        }
        return Unit.INSTANCE;
    }

}
