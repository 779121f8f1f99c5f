/*
 * Exposes the "global_io_executor_reset_delay" setting through a LazyValue built around
 * GlobalIoExecutorResetDelayLoader.
 */
package app.ui;

public final class GlobalIoExecutorResetDelayFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new GlobalIoExecutorResetDelayLoader());
}
