/*
 * One-argument lambda that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction2 extends Lambda implements Function1 {
	public IdentityFunction2() {
		super(1);
	}

	@Override
	public Object invoke(Object var1) {
		return var1;
	}
}
