/*
 * Suspending operation that takes P and delivers R through the continuation.
 */
package app.ui;

public interface RechargePanelRepository<P, R> {
    Object execute(P params, Continuation<? super R> continuation);
}
