/*
 * Reducer that returns a copy of the state with step EDIT, passing the cutoutAvailable value
 * captured at construction as the last copy$default argument on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FlagStateReducer extends Lambda implements Function1<BottomBarState2, BottomBarState2> {
	public final boolean cutoutAvailable;

	public FlagStateReducer(boolean cutoutAvailable) {
		super(1);
		this.cutoutAvailable = cutoutAvailable;
	}

	@Override
	public final BottomBarState2 invoke(BottomBarState2 state) {
		return BottomBarState2.copy$default(state, Photo2StickerStep.EDIT, null, false, false, null, this.cutoutAvailable, 126);
	}
}
