/*
 * Draw callback that calls AnimationUtil.drawBrush$default on the scope with ColorValue.DEFAULT,
 * zero sizes, a null argument and a fixed mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelTransitionAction2 extends Lambda implements Function1<DrawScope, Unit> {
	@Override
	public final Unit invoke(DrawScope scope) {
		AnimationUtil.drawBrush$default(scope, ColorValue.DEFAULT, 0.0F, 0L, 0.0F, null, 126);
		return Unit.INSTANCE;
	}

	public PanelTransitionAction2() {
		super(1);
	}
}
