/*
 * Binds the spec to top MEDIA, bottom MAIN and COMMON groups; ShortTouchLayerSpec applies it to
 * R.id.wpi.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThreeGroupBinderD extends Lambda implements Function1 {

	public ThreeGroupBinderD() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException for any other argument type.
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.mutableListOf(ExtendedScreenGroupTop.MEDIA, ExtendedScreenGroupBottom.MAIN, CommonGroupIds2.COMMON));
		return Unit.INSTANCE;
	}
}
