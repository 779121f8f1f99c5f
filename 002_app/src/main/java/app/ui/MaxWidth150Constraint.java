/*
 * Attach callback that caps the element's width at 150dp converted to pixels, then applies;
 * ShortTouchLayerSpec uses it for R.id.wcj.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaxWidth150Constraint extends Lambda implements Function1 {

	public MaxWidth150Constraint() {
		super(1);
	}

	@Override
	public final Object invoke(Object o) {
		ConstraintProperty property = (ConstraintProperty) o;
		// The int cast truncates the float result, e.g. at density 2.75, 150dp gives 412.5 and is
		// stored as 412.
		property.constrainMaxWidth((int)DimensionUtils.dpToPx((float)150));
		property.apply();
		return Unit.INSTANCE;
	}
}
