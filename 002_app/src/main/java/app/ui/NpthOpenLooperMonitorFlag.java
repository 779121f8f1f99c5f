/*
 * Exposes the "npth_open_looper_monitor" setting through a LazyValue built around
 * NpthOpenLooperMonitorLoader.
 */
package app.ui;

public final class NpthOpenLooperMonitorFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthOpenLooperMonitorLoader());
}
