/*
 * Exposes the "memory_compat_low_memory" setting through a LazyValue built around
 * MemoryCompatLowMemoryLoader.
 */
package app.ui;

public final class MemoryCompatLowMemoryFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new MemoryCompatLowMemoryLoader());
}
