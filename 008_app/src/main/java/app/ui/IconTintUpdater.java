/*
 * Stores an IconItem2 in a RowHolder and picks its icon tint from the active flag, using one color
 * resource when active and another when not. The active color is the same resource TintIconInit
 * applies to its icon at setup.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconTintUpdater extends ArityLambda implements Function1<IconItem2, Unit> {
    public final RowHolder holder;
    public final boolean active;

    public IconTintUpdater(RowHolder holder, boolean active) {
        super(1);
        this.holder = holder;
        this.active = active;
    }

    @Override
    public Unit invoke(IconItem2 iconItem) {
        IconItem2 ivIcon = iconItem;
        {
            holder.iconItem = ivIcon;
            if (active) {
                ivIcon.setIconTintColorRes(2131100652);
            } else {
                ivIcon.setIconTintColorRes(2131100660);
            }

        }
        return Unit.INSTANCE;
    }

}
