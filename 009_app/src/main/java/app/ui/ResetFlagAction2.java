/*
 * Consumer that ignores its Unit input and sets the captured Compose flag to false each time it
 * runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction2 extends Lambda implements Function1<Unit, Unit> {
	public final MutableState<Boolean> flag;

	@Override
	public final Unit invoke(Unit unit) {
		this.flag.setValue(false);
		return Unit.INSTANCE;
	}

	public ResetFlagAction2(MutableState<Boolean> flag) {
		super(1);
		this.flag = flag;
	}
}
