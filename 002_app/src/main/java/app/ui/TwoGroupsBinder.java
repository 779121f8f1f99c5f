/*
 * Binds a groupable element spec to ExtendedScreenGroupBottom.bottomGroup and
 * CommonGroups.topGroup, in that order, and registers no attach action.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TwoGroupsBinder extends Lambda implements Function1 {
    public TwoGroupsBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroups(ListFactory.listOf(Integer.valueOf(ExtendedScreenGroupBottom.bottomGroup), Integer.valueOf(CommonGroups.topGroup)));
        return Unit.INSTANCE;
    }
}
