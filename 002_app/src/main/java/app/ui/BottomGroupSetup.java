/*
 * Binds a groupable element spec to the same five groups as BottomGroupBinder and registers
 * PadConstraints as its attach action. On attach, the element is re-anchored only when the host
 * reports a pad and the layout is a pad layout.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BottomGroupSetup extends Lambda implements Function1 {
    public BottomGroupSetup() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        groupableElementSpecImpl.bindGroups(ListFactory.listOf(Integer.valueOf(CommonGroups.leftGroup), Integer.valueOf(ExtendedScreenGroupTop.topInnerGroup), Integer.valueOf(AutoMatchGroupIds.autoMatchGroup), Integer.valueOf(CommonGroups.menuGroup), Integer.valueOf(CommonGroups.toolbarBottomGroup)));
        // PadConstraints has no fields, so the new instance made on each run carries no state
        // between elements.
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new PadConstraints());
        return Unit.INSTANCE;
    }
}
