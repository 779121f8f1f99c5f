/*
 * Configures a groupable element spec in three steps. It calls bindGroups with two groups,
 * registers LeftToolbarConstraints as the attach action, and then calls bindGroups again with
 * three other groups.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupAttachSetup extends Lambda implements Function1 {
    public GroupAttachSetup() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListFactory.listOf(Integer.valueOf(CommonGroups.bottomGroup), Integer.valueOf(CommonGroups.toolbarGroup)));
        // LeftToolbarConstraints may change visibility depending on enableLeftToolbarOpt, and it
        // always replaces the constraints on sides 3 and 4.
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new LeftToolbarConstraints());
        groupableElementSpecImpl.bindGroups(ListFactory.listOf(Integer.valueOf(ExtendedScreenGroupBottom.bottomInnerGroup), Integer.valueOf(CommonGroups.toolbarBottomGroup), Integer.valueOf(CommonGroups.extraGroup)));
        return Unit.INSTANCE;
    }
}
