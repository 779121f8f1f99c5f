/*
 * A Kotlin Function1 that binds a GroupableElementSpecImpl to the single group GROUP_B through
 * bindGroup instead of a list, and returns Unit.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindSingleGroupFunction extends LambdaBase implements Function1 {
    public BindSingleGroupFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroup(CommonGroups.GROUP_B);
        return Unit.INSTANCE;
    }
}
