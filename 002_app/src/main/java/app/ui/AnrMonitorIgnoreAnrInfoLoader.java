/*
 * Reads the boolean setting "anr_monitor_opt_ignore_anrinfo" from SettingsManager2 on each invoke
 * and returns it autoboxed for AnrMonitorIgnoreAnrInfoFlag's LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnrMonitorIgnoreAnrInfoLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getBoolean(31744, "anr_monitor_opt_ignore_anrinfo", true, false);
	}

	public AnrMonitorIgnoreAnrInfoLoader() {
		super(0);
	}
}
