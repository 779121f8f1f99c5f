/*
 * Provides one shared Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction49 implements Function1 {
	public static final IdentityFunction49 INSTANCE = new IdentityFunction49();

	@Override
	public final Object invoke(Object obj) {
		return obj;
	}
}
