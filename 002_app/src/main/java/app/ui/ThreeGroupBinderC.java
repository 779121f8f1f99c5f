/*
 * Binds the spec to top INFO, bottom INFO and COMMON groups through an immutable list;
 * ShortTouchLayerSpec applies it to R.id.user_info_container.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreeGroupBinderC extends Lambda implements Function1 {

	public ThreeGroupBinderC() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException for any other argument type.
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.INFO, ExtendedScreenGroupBottom.INFO, CommonGroupIds2.COMMON));
		return Unit.INSTANCE;
	}
}
