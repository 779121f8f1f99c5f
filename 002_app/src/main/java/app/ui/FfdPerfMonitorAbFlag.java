/*
 * Exposes the "ffd_perf_monitor_ab" setting through a LazyValue built around
 * FfdPerfMonitorAbLoader.
 */
package app.ui;

public final class FfdPerfMonitorAbFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new FfdPerfMonitorAbLoader());
}
