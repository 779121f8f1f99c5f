/*
 * One-argument function returning a copy of a MixRankState with the stored list state in its first
 * slot and null passed for the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateCopyFunction extends LambdaBase implements Function1 {
	public final AvatarListParams<ListItem> state;

	public StateCopyFunction(AvatarListParams<ListItem> state) {
		super(1);
		this.state = state;
	}

	@Override
	public final Object invoke(Object it) {
		return MixRankState.copy$default((MixRankState) it, this.state, null, null, null, null, null, null, null, 1022);
	}
}
