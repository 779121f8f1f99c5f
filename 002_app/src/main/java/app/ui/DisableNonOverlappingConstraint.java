/*
 * Attach callback that turns off the non-overlapping rule on the constraint property it receives;
 * ShortTouchLayerSpec attaches it to the toolbar element.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisableNonOverlappingConstraint extends Lambda implements Function1 {

	public DisableNonOverlappingConstraint() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException if anything but a ConstraintProperty is passed.
		ConstraintProperty property = (ConstraintProperty) o;
		property.disableNonOverlapping();
		return Unit.INSTANCE;
	}
}
