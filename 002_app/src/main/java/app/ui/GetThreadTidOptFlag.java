/*
 * Exposes the "get_thread_tid_opt" setting through a LazyValue built around GetThreadTidOptLoader.
 */
package app.ui;

public final class GetThreadTidOptFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new GetThreadTidOptLoader());
}
