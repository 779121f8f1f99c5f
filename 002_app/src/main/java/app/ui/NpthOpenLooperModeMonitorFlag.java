/*
 * Exposes the "npth_open_looper_mode_monitor" setting through a LazyValue built around
 * NpthOpenLooperModeMonitorLoader.
 */
package app.ui;

public final class NpthOpenLooperModeMonitorFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthOpenLooperModeMonitorLoader());
}
