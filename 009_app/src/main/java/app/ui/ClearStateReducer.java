/*
 * Reducer that maps a BottomBarState2 to the copy that BottomBarState2.copy$default builds from
 * it, passing nulls, false values and the fixed mask shown.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
	@Override
	public final BottomBarState2 invoke(BottomBarState2 state) {
		return BottomBarState2.copy$default(state, null, null, false, false, null, false, 239);
	}

	public ClearStateReducer() {
		super(1);
	}
}
