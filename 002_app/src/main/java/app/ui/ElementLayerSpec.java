/*
 * Builds a layer of two elements: one from ConstraintSpec, and R.id.wcp, whose attach callback
 * sets its bottom margin from the host's bottomMargin and its bottom gone-margin to zero.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImpl;
import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.LayerSpecImpl;
import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

import online.lihon.tiktok.R;

public final class ElementLayerSpec extends LayerSpecImpl {

	public ElementLayerSpec(final DataChannelHost config) {
		super(config);
		MultiElementSpecImplKt.element(this, new ConstraintSpec(config));
		ElementSpecImpl element = new ElementSpecImpl(R.id.wcp);
		// The callback runs on attach, so bottomMargin is read from config at that moment rather
		// than here.
		ElementSpecImplKt.onAttach(element, new MarginAndGoneMarginConstraint(config));
		this.registerElement(element);
	}
}
