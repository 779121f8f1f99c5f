/*
 * Zero-argument action that does nothing and simply returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitNoOpAction extends Lambda implements Function0<Unit> {
	public UnitNoOpAction() {
		super(0);
	}

	@Override
	public final Unit invoke() {
		return Unit.INSTANCE;
	}
}
