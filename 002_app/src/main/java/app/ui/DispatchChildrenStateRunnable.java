/*
 * Deferred task that moves the manager's children from one lifecycle state to another. It wraps
 * both states and both flags in an ExecuteWithAnimationOperation and runs it through the manager's
 * serial path, bracketed by an operation trace and a trace section.
 */
package app.ui;

public final class DispatchChildrenStateRunnable implements Runnable {
    public final boolean animated;
    public final boolean translucent;
    public final NavigationManager manager;
    public final LifecycleState fromState;
    public final LifecycleState toState;

    public DispatchChildrenStateRunnable(NavigationManager navigationManager, LifecycleState fromState, LifecycleState toState, boolean z, boolean z2) {
        this.manager = navigationManager;
        this.fromState = fromState;
        this.toState = toState;
        this.animated = z;
        this.translucent = z2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NavigationSceneManager@df89.dispatchChildrenState$1");
        try {
            String serial = this.manager.beginOperationTrace("NavigationManager dispatchChildrenState");
            // The flags keep their constructor order, animated then translucent. DEFAULT_CALLBACK
            // is the completion, so this runnable adds no work of its own when the dispatch
            // finishes.
            this.manager.serial(new ExecuteWithAnimationOperation(this.manager, this.fromState, this.toState, this.animated, this.translucent), NavigationManager.DEFAULT_CALLBACK);
            this.manager.endOperationTrace(serial);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationSceneManager@df89.dispatchChildrenState$1");
    }
}
