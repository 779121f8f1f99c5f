/*
 * Configures a groupable element spec by binding it to six groups and registering an
 * AttachMarginApplier, which applies the shared context's attachMargin once the element attaches.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachMarginSpecInit extends Lambda implements Function1 {
    public final CohostSpecContext spec;

    public AttachMarginSpecInit(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        // The order is kept as given; this list has neither GroupIds.INPUT_GROUP nor
        // GroupIds.MAIN_GROUP.
        groupableElementSpecImpl.bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.BASE_GROUP, AutoMatchGroupIds.AUTO_MATCH_GROUP, CommonGroups.MARGIN_GROUP, RowGroupIds.ROW_BOTTOM_GROUP, GroupIds.BOTTOM_GROUP, CommonGroups.END_GROUP}));
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new AttachMarginApplier(this.spec));
        return Unit.INSTANCE;
    }
}
