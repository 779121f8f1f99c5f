/*
 * Binds the spec to top ALPHA, COMMON and bottom SIDE groups; ShortTouchLayerSpec applies it to
 * R.id.pv4.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreeGroupBinder extends Lambda implements Function1 {

	public ThreeGroupBinder() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException for any other argument type.
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.ALPHA, CommonGroupIds2.COMMON, ExtendedScreenGroupBottom.SIDE));
		return Unit.INSTANCE;
	}
}
