/*
 * Two-argument reducer that copies a list state with an ErrorResult wrapping the given error in
 * the first slot; a second argument that is not a Throwable fails the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ErrorStateReducer extends LambdaBase implements Function2 {
	public ErrorStateReducer() {
		super(2);
	}

	@Override
	public final Object invoke(Object state, Object err) {
		AvatarListParams listState = (AvatarListParams) state;
		return AvatarListParams.copy$default(listState, new ErrorResult<>((Throwable)err), null, null, null, 14);
	}
}
