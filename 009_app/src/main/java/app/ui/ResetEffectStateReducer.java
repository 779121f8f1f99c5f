/*
 * Reducer that returns a copy of the state with a new ValueHolder2 wrapping Unit as the fifth
 * copy$default argument, so each call yields a distinct holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetEffectStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
	@Override
	public final BottomBarState2 invoke(BottomBarState2 state) {
		return BottomBarState2.copy$default(state, null, null, false, false, new ValueHolder2(Unit.INSTANCE), false, 223);
	}

	public ResetEffectStateReducer() {
		super(1);
	}
}
