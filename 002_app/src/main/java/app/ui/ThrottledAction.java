/*
 * Runs the wrapped action only when more than intervalMillis have passed since the time held in
 * lastTimeState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
	public final long intervalMillis;
	public final Function0 action;
	public final ValueState lastTimeState;
	public ThrottledAction(long intervalMillis, Function0 function0, ValueState lastTimeState) {
		this.intervalMillis = intervalMillis;
		this.action = function0;
		this.lastTimeState = lastTimeState;
	}

	@Override
	public final Object invoke() {
		long paramLong = this.intervalMillis;
		Function0 paramFunction0 =  this.action;
		ValueState paramMutableState = this.lastTimeState;
		long l = System.currentTimeMillis();
		// The comparison is strict: with interval 500 and last 1000, a call at 1500 is skipped,
		// while one at 1600 runs and stores 1600.
		if (l - ((Number) paramMutableState.getValue()).longValue() > paramLong) {
			// The time is stored before the action, so it counts even if the action throws.
			paramMutableState.setValue(Long.valueOf(l));
			paramFunction0.invoke();
		}
		return Unit.INSTANCE;
	}
}
