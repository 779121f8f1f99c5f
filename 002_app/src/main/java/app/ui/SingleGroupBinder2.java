/*
 * Binds the spec to the single top-screen MEDIA group; ShortTouchLayerSpec applies it to R.id.niz.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleGroupBinder2 extends Lambda implements Function1 {

	public SingleGroupBinder2() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		// singletonList builds a fixed one-entry list for the call.
		spec.bindGroups(Collections.singletonList(ExtendedScreenGroupTop.MEDIA));
		return Unit.INSTANCE;
	}
}
