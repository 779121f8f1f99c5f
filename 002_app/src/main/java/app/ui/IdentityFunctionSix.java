/*
 * Identity Kotlin Function1, returning what it is given, shared as INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionSix implements Function1 {

	public static final IdentityFunctionSix INSTANCE = new IdentityFunctionSix();

	@Override
	public final Object invoke(Object it) {
		return it;
	}

}
