/*
 * Kotlin Function1 that returns its argument unchanged, shared through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionFive implements Function1 {

	public static final IdentityFunctionFive INSTANCE = new IdentityFunctionFive();

	@Override
	public final Object invoke(Object it) {
		return it;
	}

}
