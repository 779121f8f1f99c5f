/*
 * Exposes the "optimize_appmonitor_v2" setting through a LazyValue built around
 * OptimizeAppMonitorV2Loader.
 */
package app.ui;

public final class OptimizeAppMonitorV2Flag {
	public static final LazyValue lazyValue = LazyFactory.create(new OptimizeAppMonitorV2Loader());
}
