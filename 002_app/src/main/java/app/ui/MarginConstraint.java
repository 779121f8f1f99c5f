/*
 * Attach callback that sets the element's top margin from the host's topMargin and applies it;
 * ShortTouchLayerSpec attaches it to R.id.nwg.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarginConstraint extends Lambda implements Function1 {

	public final DataChannelHost config;

	public MarginConstraint(DataChannelHost config) {
		super(1);
		this.config = config;
	}

	@Override
	public final Object invoke(Object o) {
		ConstraintProperty property = (ConstraintProperty) o;
		// side 3 is the top side
		property.margin(3, this.config.topMargin);
		property.apply();
		return Unit.INSTANCE;
	}
}
