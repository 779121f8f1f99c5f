/*
 * Exposes the "optimize_anr_filter_low_memory" setting through a LazyValue built around
 * AnrFilterLowMemoryLoader.
 */
package app.ui;

public final class AnrFilterLowMemoryFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new AnrFilterLowMemoryLoader());
}
