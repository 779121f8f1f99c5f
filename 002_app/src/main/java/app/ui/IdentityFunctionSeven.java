/*
 * Kotlin Function1 that maps any argument to itself, exposed through one INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionSeven implements Function1 {

	public static final IdentityFunctionSeven INSTANCE = new IdentityFunctionSeven();

	@Override
	public final Object invoke(Object it) {
		return it;
	}

}
