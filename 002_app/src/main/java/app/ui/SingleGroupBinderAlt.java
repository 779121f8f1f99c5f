/*
 * Has the same body as SingleGroupBinder: it binds a groupable element spec to the toolbar group
 * alone through a singleton list, with no attach action.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleGroupBinderAlt extends Lambda implements Function1 {
    public SingleGroupBinderAlt() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((GroupableElementSpecImpl) obj).bindGroups(Collections.singletonList(CommonGroups.toolbarGroup));
        return Unit.INSTANCE;
    }
}
