/*
 * Binds a groupable element spec to the toolbar group alone and registers no attach action. The id
 * is passed as a one-element immutable list from Collections.singletonList.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleGroupBinder extends Lambda implements Function1 {
    public SingleGroupBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroups(Collections.singletonList(CommonGroups.toolbarGroup));
        return Unit.INSTANCE;
    }
}
