/*
 * Exposes the "npth_crash_anr_report_delay_time" setting through a LazyValue built around
 * NpthCrashAnrReportDelayTimeLoader.
 */
package app.ui;

public final class NpthCrashAnrReportDelayTimeFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthCrashAnrReportDelayTimeLoader());
}
