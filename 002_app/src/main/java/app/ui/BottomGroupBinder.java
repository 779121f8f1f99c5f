/*
 * Binds a groupable element spec to five layout groups and registers no attach action, so only
 * group membership is configured.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BottomGroupBinder extends Lambda implements Function1 {
    public BottomGroupBinder() {
        super(1);
    }

    /**
     * The argument is cast to GroupableElementSpecImpl, so any other type throws
     * ClassCastException. The group list is the same as in BottomGroupSetup, which also adds
     * PadConstraints.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroups(ListFactory.listOf(Integer.valueOf(CommonGroups.leftGroup), Integer.valueOf(ExtendedScreenGroupTop.topInnerGroup), Integer.valueOf(AutoMatchGroupIds.autoMatchGroup), Integer.valueOf(CommonGroups.menuGroup), Integer.valueOf(CommonGroups.toolbarBottomGroup)));
        return Unit.INSTANCE;
    }
}
