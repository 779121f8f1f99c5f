/*
 * Binds the spec it receives to four groups: top INFO, bottom INFO, COMMON and bottom AUXILIARY.
 * ShortTouchLayerSpec applies it to R.id.bdy through groupableElement.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FourGroupBinder extends Lambda implements Function1 {

	public FourGroupBinder() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException for anything but a GroupableElementSpecImpl.
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.INFO, ExtendedScreenGroupBottom.INFO, CommonGroupIds2.COMMON, ExtendedScreenGroupBottom.AUXILIARY));
		return Unit.INSTANCE;
	}
}
