/*
 * Kotlin Function1 whose invoke returns its input unchanged, available as one INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionThree3 implements Function1 {

	public static final IdentityFunctionThree3 INSTANCE = new IdentityFunctionThree3();

	@Override
	public final Object invoke(Object it) {
		return it;
	}

}
