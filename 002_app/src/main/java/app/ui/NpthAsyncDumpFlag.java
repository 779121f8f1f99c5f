/*
 * Exposes the "npth_async_dump" setting through a LazyValue built around NpthAsyncDumpLoader.
 */
package app.ui;

public final class NpthAsyncDumpFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new NpthAsyncDumpLoader());
}
