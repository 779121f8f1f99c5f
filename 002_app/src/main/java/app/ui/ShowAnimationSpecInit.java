/*
 * Sets up an element with seven groups, including both GroupIds.MAIN_GROUP and
 * GroupIds.BOTTOM_GROUP, and installs a BottomSlideAnimation keyed to the element's id; it
 * registers no attach callback.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowAnimationSpecInit extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public ShowAnimationSpecInit(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.BASE_GROUP, GroupIds.MAIN_GROUP, AutoMatchGroupIds.AUTO_MATCH_GROUP, CommonGroups.MARGIN_GROUP, RowGroupIds.ROW_BOTTOM_GROUP, GroupIds.BOTTOM_GROUP, CommonGroups.END_GROUP}));
        // The id is read from this spec itself so the animation targets the same element the
        // groups were bound to.
        groupableElementSpecImpl.setAnimation(new BottomSlideAnimation(groupableElementSpecImpl.getId(), this.spec));
        return Unit.INSTANCE;
    }
}
