/*
 * Sets up an element with six groups, adding GroupIds.INPUT_GROUP when
 * LiveConflictAvoidInputAnimOpt is enabled. It installs a SideSlideAnimation with isLarge true, so
 * the slide distance uses the b2l dimension, and registers no attach callback.
 */
package app.ui;

import com.bytedance.android.live.uikit.setting.LiveConflictAvoidInputAnimOpt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveInputSpecInit extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public LiveInputSpecInit(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.BASE_GROUP, GroupIds.MAIN_GROUP, AutoMatchGroupIds.AUTO_MATCH_GROUP, CommonGroups.MARGIN_GROUP, RowGroupIds.ROW_BOTTOM_GROUP, CommonGroups.END_GROUP}));
        if (LiveConflictAvoidInputAnimOpt.INSTANCE.enable()) {
            groupableElementSpecImpl.bindGroup(GroupIds.INPUT_GROUP);
        }
        // true selects b2l over b2d in SlideOffsetFactory and in both slide animator factories, so
        // the offset and animator ranges all agree.
        groupableElementSpecImpl.setAnimation(new SideSlideAnimation(groupableElementSpecImpl.getId(), this.spec, true));
        return Unit.INSTANCE;
    }
}
