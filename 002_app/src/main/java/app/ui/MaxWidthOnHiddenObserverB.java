/*
 * Observer keyed to R.id.tqu that GroupableSpecConfigurer adds to R.id.jzr; on a hidden change it
 * sets max width to 0 when hidden or 131dp when visible.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;

import online.lihon.tiktok.R;

public final class MaxWidthOnHiddenObserverB extends WidgetHiddenChangedSceneObserver {

	public MaxWidthOnHiddenObserverB() {
		super(R.id.tqu);
	}

	@Override
	public final void onHiddenChanged(LayeredElementContext context, ConstraintProperty property, boolean hidden) {
		if (hidden) {
			// Zero max width takes the element out of the horizontal space while hidden.
			property.constrainMaxWidth(0);
			property.apply();
		} else {
			// The int cast truncates, e.g. 131dp at density 2.75 gives 360.25, stored as 360.
			property.constrainMaxWidth((int)DimensionUtils.dpToPx(131.0F));
			property.apply();
		}

	}
}
