/*
 * Reads the boolean setting "enable_process_start_event" from SettingsManager2 on each invoke and
 * returns it autoboxed for EnableProcessStartEventFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EnableProcessStartEventLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "enable_process_start_event", true, false);
	}

	public EnableProcessStartEventLoader() {
		super(0);
	}
}
