/*
 * Binds a groupable element spec to two groups, the inner group of ExtendedScreenGroupBottom and
 * the menu group, with no attach action. LiveRoomLayerSpec uses it for R.id.woy.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TopGroupBinder extends Lambda implements Function1 {
    public TopGroupBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroups(ListFactory.listOf(Integer.valueOf(ExtendedScreenGroupBottom.bottomInnerGroup), Integer.valueOf(CommonGroups.menuGroup)));
        return Unit.INSTANCE;
    }
}
