/*
 * Scene observer keyed to R.id.tqu: on each hidden-state change it sets the property's max width
 * to 0 when hidden or to 131dp in pixels when visible, applying in both cases.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;

import online.lihon.tiktok.R;

public final class MaxWidthOnHiddenObserver extends WidgetHiddenChangedSceneObserver {

	public MaxWidthOnHiddenObserver() {
		super(R.id.tqu);
	}

	@Override
	public final void onHiddenChanged(LayeredElementContext context, ConstraintProperty property, boolean hidden) {
		if (hidden) {
			// A max width of 0 collapses the element while it is hidden.
			property.constrainMaxWidth(0);
			property.apply();
		} else {
			// The conversion result is truncated to int, e.g. 131dp at density 3.0 gives 393.
			property.constrainMaxWidth((int)DimensionUtils.dpToPx(131.0F));
			property.apply();
		}

	}
}
