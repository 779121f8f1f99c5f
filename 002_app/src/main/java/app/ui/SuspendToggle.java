/*
 * Suspending enable and disable operations, each taking a Boolean and yielding a ToggleResult
 * through a continuation.
 */
package app.ui;

public interface SuspendToggle {
	Object enable(Boolean arg, Continuation<? super ToggleResult> continuation);

	Object disable(Boolean arg, Continuation<? super ToggleResult> continuation);
}
