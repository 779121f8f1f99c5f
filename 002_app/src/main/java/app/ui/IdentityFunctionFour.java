/*
 * Kotlin Function1 returning its argument as is, exposed as a single INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionFour implements Function1 {

	public static final IdentityFunctionFour INSTANCE = new IdentityFunctionFour();

	@Override
	public final Object invoke(Object it) {
		return it;
	}

}
