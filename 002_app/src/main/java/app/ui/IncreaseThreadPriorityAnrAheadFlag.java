/*
 * Exposes the "increase_thread_priority_when_anr_ahead" setting through a LazyValue built around
 * IncreaseThreadPriorityAnrAheadLoader.
 */
package app.ui;

public final class IncreaseThreadPriorityAnrAheadFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new IncreaseThreadPriorityAnrAheadLoader());
}
