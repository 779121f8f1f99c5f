/*
 * Binds the spec to top INFO, bottom INFO and COMMON groups in a mutable list; ShortTouchLayerSpec
 * applies it to R.id.tqt.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreeGroupBinderE extends Lambda implements Function1 {

	public ThreeGroupBinderE() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException for any other argument type.
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.mutableListOf(ExtendedScreenGroupTop.INFO, ExtendedScreenGroupBottom.INFO, CommonGroupIds2.COMMON));
		return Unit.INSTANCE;
	}
}
