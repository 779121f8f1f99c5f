/*
 * Sets up an element with the same seven groups as ShowAnimationSpecInit, including
 * GroupIds.MAIN_GROUP and GroupIds.BOTTOM_GROUP, but installs a SlideInAnimation keyed to the
 * element's id instead.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlideInSpecInit extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public SlideInSpecInit(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.BASE_GROUP, GroupIds.MAIN_GROUP, AutoMatchGroupIds.AUTO_MATCH_GROUP, CommonGroups.MARGIN_GROUP, RowGroupIds.ROW_BOTTOM_GROUP, GroupIds.BOTTOM_GROUP, CommonGroups.END_GROUP}));
        // The element's own id and the shared context are passed so the animation targets this
        // same element.
        groupableElementSpecImpl.setAnimation(new SlideInAnimation(groupableElementSpecImpl.getId(), this.spec));
        return Unit.INSTANCE;
    }
}
