/*
 * Reads "npth_open_looper_mode_monitor" as an int, unlike the boolean looper monitor flag, and
 * returns it boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NpthOpenLooperModeMonitorLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "npth_open_looper_mode_monitor", true);
	}

	public NpthOpenLooperModeMonitorLoader() {
		super(0);
	}
}
