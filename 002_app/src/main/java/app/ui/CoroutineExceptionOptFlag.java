/*
 * Exposes the "coroutine_exception_opt" setting through a LazyValue built around
 * CoroutineExceptionOptLoader.
 */
package app.ui;

public final class CoroutineExceptionOptFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new CoroutineExceptionOptLoader());
}
