/*
 * Binds a groupable element spec to the menu group alone, using bindGroup with a single id, and
 * adds no attach action.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuGroupBinder extends Lambda implements Function1 {
    public MenuGroupBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroup(CommonGroups.menuGroup);
        return Unit.INSTANCE;
    }
}
