/*
 * Reads the int setting "increase_thread_priority_when_anr_ahead" from SettingsManager2 on each
 * invoke and returns it boxed as an Integer for the lazy flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IncreaseThreadPriorityAnrAheadLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "increase_thread_priority_when_anr_ahead", true);
	}

	public IncreaseThreadPriorityAnrAheadLoader() {
		super(0);
	}
}
