/*
 * Binds a groupable element spec to the top group alone. It also gives the spec an attach action
 * that does nothing, so the element gets group membership without any constraint edits on attach.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttachedGroupBinder extends Lambda implements Function1 {
    public AttachedGroupBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GroupableElementSpecImpl groupableElementSpecImpl = (GroupableElementSpecImpl) obj;
        // Here the attach action is registered before the group binding. NoOpConstraintAction only
        // returns Unit.
        ElementSpecImplKt.onAttach(groupableElementSpecImpl, new NoOpConstraintAction());
        groupableElementSpecImpl.bindGroups(Collections.singletonList(CommonGroups.topGroup));
        return Unit.INSTANCE;
    }
}
