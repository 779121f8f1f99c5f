/*
 * Exposes the "anr_monitor_opt_ignore_anrinfo" setting through a LazyValue built around
 * AnrMonitorIgnoreAnrInfoLoader.
 */
package app.ui;

public final class AnrMonitorIgnoreAnrInfoFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new AnrMonitorIgnoreAnrInfoLoader());
}
