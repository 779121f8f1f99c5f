/*
 * Reads the boolean setting "ffd_perf_monitor_ab" from SettingsManager2 on each invoke and returns
 * it autoboxed for FfdPerfMonitorAbFlag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FfdPerfMonitorAbLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "ffd_perf_monitor_ab", true, false);
	}

	public FfdPerfMonitorAbLoader() {
		super(0);
	}
}
