/*
 * Binds the spec, in one call, to a six-entry group list covering top INFO, top ALPHA, bottom
 * INFO, COMMON and bottom MAIN; ShortTouchLayerSpec applies it to R.id.njd.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SixGroupBinder extends Lambda implements Function1 {

    public SixGroupBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for anything but a GroupableElementSpecImpl.
        GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
        spec.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.INFO, ExtendedScreenGroupTop.ALPHA, ExtendedScreenGroupBottom.INFO, ExtendedScreenGroupTop.ALPHA, CommonGroupIds2.COMMON, ExtendedScreenGroupBottom.MAIN));
        return Unit.INSTANCE;
    }
}
