/*
 * Reducer that returns a copy of the state built by copy$default, with true as the fourth argument
 * and null or false elsewhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class MarkProcessingStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
	public MarkProcessingStateReducer() {
		super(1);
	}

	@Override
	public final BottomBarState2 invoke(BottomBarState2 state) {
		return BottomBarState2.copy$default(state, null, null, false, true, null, false, 239);
	}
}
