/*
 * A Kotlin Function1 that binds a GroupableElementSpecImpl to five groups, in the listed order,
 * through one bindGroups call and returns Unit. The argument is cast, so any other type throws
 * ClassCastException.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindGroupsFunction extends LambdaBase implements Function1 {
    public BindGroupsFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.GROUP_A, LayerGroups.BASE_LAYER, CommonGroups.GROUP_B, OverlayGroups.OVERLAY, CommonGroups.GROUP_C}));
        return Unit.INSTANCE;
    }
}
