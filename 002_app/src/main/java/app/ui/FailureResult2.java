/*
 * Wraps a throwable as a failure value; EMPTY is a shared instance that holds an EmptyThrowable.
 */
package app.ui;

public final class FailureResult2 {

	public static final FailureResult2 EMPTY = new FailureResult2(new EmptyThrowable());
	public final Throwable throwable;

	public FailureResult2(Throwable throwable) {
		this.throwable = throwable;
	}
}
