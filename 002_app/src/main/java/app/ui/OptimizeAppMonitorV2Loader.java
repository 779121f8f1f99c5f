/*
 * Reads the boolean setting "optimize_appmonitor_v2" from SettingsManager2 on each invoke and
 * returns it autoboxed for OptimizeAppMonitorV2Flag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OptimizeAppMonitorV2Loader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "optimize_appmonitor_v2", true, false);
	}

	public OptimizeAppMonitorV2Loader() {
		super(0);
	}
}
