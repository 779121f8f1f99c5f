/*
 * Reads the int setting "npth_crash_anr_report_delay_time" from SettingsManager2 on each invoke
 * and returns it boxed as an Integer for the lazy flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NpthCrashAnrReportDelayTimeLoader extends LambdaBase implements Function0 {
	@Override
	public final Object invoke() {
		return SettingsManager2.getInstance().getInt(31744, 0, "npth_crash_anr_report_delay_time", true);
	}

	public NpthCrashAnrReportDelayTimeLoader() {
		super(0);
	}
}
