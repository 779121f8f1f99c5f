/*
 * A Kotlin Function1 that binds a GroupableElementSpecImpl to three groups, GROUP_A, GROUP_E and
 * GROUP_C in that order, through one bindGroups call and returns Unit.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindGroupsAltFunction extends LambdaBase implements Function1 {
    public BindGroupsAltFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroups(ListUtils.listOf(new Integer[]{CommonGroups.GROUP_A, GroupIds.GROUP_E, CommonGroups.GROUP_C}));
        return Unit.INSTANCE;
    }
}
