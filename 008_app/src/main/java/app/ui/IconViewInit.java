/*
 * Sets up the icon view of a title: stores it as holder.iconView, gives it the id iv_1 and an icon
 * resource, and sets a width and height of 16 dp converted to pixels with dpToPx.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconViewInit extends ArityLambda implements Function1<TuxIconView, Unit> {
    public final TitleHolder2 holder;

    public IconViewInit(TitleHolder2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TuxIconView tuxIconView) {
        TuxIconView ivIcon = tuxIconView;
        {
            holder.iconView = ivIcon;
            // ChainConstraintApplier refers to this iv_1 id for its end constraint.
            ivIcon.setId(R.id.iv_1);
            ivIcon.setIconRes(2130772909);
            ivIcon.setIconWidth(SizeConverterKt.dpToPx(16));
            ivIcon.setIconHeight(SizeConverterKt.dpToPx(16));
        }
        return Unit.INSTANCE;
    }
}
