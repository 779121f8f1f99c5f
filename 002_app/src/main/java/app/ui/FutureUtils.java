/*
 * Waits on a Future until it completes and rethrows any failure as it is, checked ones included.
 */
package app.ui;

import java.util.concurrent.Future;

public final class FutureUtils {

	/**
	 * Waits for the future, ignoring interrupts and restoring the interrupt flag afterwards.
	 */
	public static <V> V getUninterruptibly(Future<V> future) {
		try {
			boolean interruptedLocal = false;
			try {
				while (true) {
					try {
						return future.get();
					} catch (InterruptedException e) {
						// The interrupt is recorded and get is retried, so the call only ends with
						// a result or a failure.
						interruptedLocal = true;
					}
				}
			} finally {
				if (interruptedLocal) {
					ViewUtils.currentThread().interrupt();
				}
			}
		} catch (Throwable t) {
			// ExecutionException and other checked throwables escape undeclared through the
			// generic cast in sneakyThrow.
			throw sneakyThrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
