/*
 * Immutable record of a deferred runnable, its type and the millisecond time it was put aside.
 */
package app.ui;

public final class YieldTask {
	public final YieldTaskType type;
	public final Runnable runnable;
	public final long startTime;

	public YieldTask(YieldTaskType type, Runnable runnable, long startTime) {
		this.type = type;
		this.runnable = runnable;
		this.startTime = startTime;
	}
}
