/*
 * Holds two callbacks; the only constructor sets primary and leaves secondary null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualCallback {
	public final Function0<Unit> primary;
	public final Function0<Unit> secondary;

	public DualCallback(Function0 function) {
		primary = function;
		secondary = null;
	}
}
