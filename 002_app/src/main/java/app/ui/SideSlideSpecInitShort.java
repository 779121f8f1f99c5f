/*
 * Works like SideSlideSpecInit except that it binds five groups, leaving out
 * CommonGroups.END_GROUP; it still installs a SideSlideAnimation with isLarge false, so the offset
 * is b2d plus ave.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SideSlideSpecInitShort extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public SideSlideSpecInitShort(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        // The list stops at RowGroupIds.ROW_BOTTOM_GROUP; adding END_GROUP would make this setup
        // identical to SideSlideSpecInit.
        groupableElementSpecImpl.bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.BASE_GROUP, GroupIds.MAIN_GROUP, AutoMatchGroupIds.AUTO_MATCH_GROUP, CommonGroups.MARGIN_GROUP, RowGroupIds.ROW_BOTTOM_GROUP}));
        groupableElementSpecImpl.setAnimation(new SideSlideAnimation(groupableElementSpecImpl.getId(), this.spec, false));
        return Unit.INSTANCE;
    }
}
