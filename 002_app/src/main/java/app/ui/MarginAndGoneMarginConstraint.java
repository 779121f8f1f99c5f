/*
 * Attach callback for ElementLayerSpec's R.id.wcp: it sets the bottom margin from the host's
 * bottomMargin and the bottom gone-margin to zero, then applies both together.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarginAndGoneMarginConstraint extends Lambda implements Function1 {

	public final DataChannelHost config;

	public MarginAndGoneMarginConstraint(DataChannelHost config) {
		super(1);
		this.config = config;
	}

	@Override
	public final Object invoke(Object o) {
		ConstraintProperty property = (ConstraintProperty) o;
		// side 4 is the bottom side
		property.margin(4, this.config.bottomMargin);
		property.goneMargin(4, 0);
		property.apply();
		return Unit.INSTANCE;
	}
}
