/*
 * Exposes the "global_io_executor_max" setting through a LazyValue built around
 * GlobalIoExecutorMaxLoader.
 */
package app.ui;

public final class GlobalIoExecutorMaxFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new GlobalIoExecutorMaxLoader());
}
