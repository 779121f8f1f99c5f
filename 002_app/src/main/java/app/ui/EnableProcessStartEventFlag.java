/*
 * Exposes the "enable_process_start_event" setting through a LazyValue built around
 * EnableProcessStartEventLoader.
 */
package app.ui;

public final class EnableProcessStartEventFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new EnableProcessStartEventLoader());
}
