/*
 * Describes a permission check that exposes its job, a readiness flag, an event state flow and a
 * suspending Boolean check.
 */
package app.ui;

public interface CameoPermissionChecker {
    JobHandle getJob();

    boolean isReady();

    StateFlow2<UcpEvent> getState();

    Object check(SuspendContinuation<? super Boolean> continuation);

    CameoPermissionCheckerFactory FACTORY = CameoPermissionCheckerFactory.INSTANCE;
}
