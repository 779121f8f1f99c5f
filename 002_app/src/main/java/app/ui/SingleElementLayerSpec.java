/*
 * Builds a layer whose only element is a ConstraintSpec created from the same host passed to the
 * layer.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.LayerSpecImpl;
import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

public final class SingleElementLayerSpec extends LayerSpecImpl {

	public SingleElementLayerSpec(final DataChannelHost config) {
		super(config);
		// The host object is shared between the layer and its element.
		MultiElementSpecImplKt.element(this, new ConstraintSpec(config));
	}
}
