/*
 * Exposes the "npth_open_block_monitor" setting through a LazyValue built around
 * NpthOpenBlockMonitorLoader.
 */
package app.ui;

public final class NpthOpenBlockMonitorFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthOpenBlockMonitorLoader());
}
