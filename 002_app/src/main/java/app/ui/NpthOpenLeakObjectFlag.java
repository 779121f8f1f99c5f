/*
 * Exposes the "npth_open_leak_object" setting through a LazyValue built around
 * NpthOpenLeakObjectLoader.
 */
package app.ui;

public final class NpthOpenLeakObjectFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthOpenLeakObjectLoader());
}
