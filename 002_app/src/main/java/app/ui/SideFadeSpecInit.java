/*
 * Sets up an element with six groups, with GroupIds.MAIN_GROUP and CommonGroups.END_GROUP but no
 * GroupIds.BOTTOM_GROUP, and installs a SideFadeAnimation keyed to the element's id.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SideFadeSpecInit extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public SideFadeSpecInit(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.BASE_GROUP, GroupIds.MAIN_GROUP, AutoMatchGroupIds.AUTO_MATCH_GROUP, CommonGroups.MARGIN_GROUP, RowGroupIds.ROW_BOTTOM_GROUP, CommonGroups.END_GROUP}));
        // The shared context goes with the animation, which reads its container and duration only
        // when animators are created.
        groupableElementSpecImpl.setAnimation(new SideFadeAnimation(groupableElementSpecImpl.getId(), this.spec));
        return Unit.INSTANCE;
    }
}
