/*
 * One-argument function returning a copy of a SkylightViewState with its sixth slot set to true
 * and null passed for the others.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SkylightStateCopier extends LambdaBase implements Function1 {
	public SkylightStateCopier() {
		super(1);
	}

	@Override
	public final Object invoke(Object it) {
		return SkylightViewState.copy$default((SkylightViewState) it, null, null, null, null, null, true, null, null, null, 479);
	}
}
