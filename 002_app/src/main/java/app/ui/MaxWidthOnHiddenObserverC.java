/*
 * Scene observer keyed to R.id.tqu that switches the property's max width between 0 when hidden
 * and 131dp in pixels when visible, then applies.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;

import online.lihon.tiktok.R;

public final class MaxWidthOnHiddenObserverC extends WidgetHiddenChangedSceneObserver {
	public MaxWidthOnHiddenObserverC() {
		super(R.id.tqu);
	}

	@Override
	public final void onHiddenChanged(LayeredElementContext context, ConstraintProperty property, boolean hidden) {
		if (hidden) {
			// With a max width of 0, the element takes no width while hidden.
			property.constrainMaxWidth(0);
			property.apply();
		} else {
			// The pixel value is truncated, e.g. 131dp at density 1.5 gives 196.5, stored as 196.
			property.constrainMaxWidth((int)DimensionUtils.dpToPx(131.0F));
			property.apply();
		}
	}
}
