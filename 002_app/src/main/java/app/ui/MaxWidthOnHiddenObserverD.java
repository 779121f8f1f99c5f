/*
 * Scene observer keyed to R.id.tqu that, on every hidden change, sets max width to 0 if hidden or
 * 131dp in pixels otherwise, applying in both cases.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.bytedance.ies.sdk.widgets.WidgetHiddenChangedSceneObserver;

import online.lihon.tiktok.R;

public final class MaxWidthOnHiddenObserverD extends WidgetHiddenChangedSceneObserver {

	public MaxWidthOnHiddenObserverD() {
		super(R.id.tqu);
	}

	@Override
	public final void onHiddenChanged(LayeredElementContext context, ConstraintProperty property, boolean hidden) {
		if (hidden) {
			// Max width 0 gives the element no width while hidden.
			property.constrainMaxWidth(0);
			property.apply();
		} else {
			// The cast drops the fraction, e.g. 131dp at density 3.5 gives 458.5, stored as 458.
			property.constrainMaxWidth((int)DimensionUtils.dpToPx(131.0F));
			property.apply();
		}

	}
}
