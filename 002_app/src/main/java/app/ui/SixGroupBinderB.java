/*
 * Binds the spec to a six-entry group list covering top INFO, top ALPHA, bottom INFO, COMMON and
 * bottom MAIN; ShortTouchLayerSpec applies it to R.id.nk5, its last registered element.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SixGroupBinderB extends Lambda implements Function1 {

	public SixGroupBinderB() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException for any other argument type.
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.INFO, ExtendedScreenGroupTop.ALPHA, ExtendedScreenGroupBottom.INFO, ExtendedScreenGroupTop.ALPHA, CommonGroupIds2.COMMON, ExtendedScreenGroupBottom.MAIN));
		return Unit.INSTANCE;
	}
}
