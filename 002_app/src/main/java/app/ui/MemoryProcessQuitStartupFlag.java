/*
 * Exposes the "memory_process_quit_startup" setting through a LazyValue built around
 * MemoryProcessQuitStartupLoader.
 */
package app.ui;

public final class MemoryProcessQuitStartupFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new MemoryProcessQuitStartupLoader());
}
