/*
 * Identity Function1: invoke hands back the same object, through one shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionOne2 implements Function1 {

	public static final IdentityFunctionOne2 INSTANCE = new IdentityFunctionOne2();

	@Override
	public final Object invoke(Object it) {
		return it;
	}

}
