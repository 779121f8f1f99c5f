/*
 * Configures the spec for R.id.jzr in ShortTouchLayerSpec: it binds the spec to its group list,
 * then adds a scene observer keyed to R.id.tqu that sets max width to 0 while hidden and 131dp
 * when shown.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupableSpecConfigurer extends Lambda implements Function1 {

	public GroupableSpecConfigurer() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.listOf(ExtendedScreenGroupTop.ALPHA, ExtendedScreenGroupBottom.INFO, ExtendedScreenGroupTop.ALPHA, ExtendedScreenGroupTop.INFO, CommonGroupIds2.COMMON, ExtendedScreenGroupBottom.EXTRA));
		// A fresh observer is created on each invoke, so every configured spec gets its own
		// instance.
		spec.addSceneObserver(new MaxWidthOnHiddenObserverB());
		return Unit.INSTANCE;
	}
}
