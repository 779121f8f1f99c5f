/*
 * Zero-argument Kotlin function that returns Boolean.TRUE on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrueSupplier extends Lambda implements Function0 {
	public TrueSupplier() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Boolean.TRUE;
	}
}
