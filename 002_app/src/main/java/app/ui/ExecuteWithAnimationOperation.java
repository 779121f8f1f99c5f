/*
 * Adapter that turns a lifecycle state change of the manager's children into a NavigationOperation
 * so it can run through the serial path. execute forwards both states, both flags and the
 * completion runnable to dispatchChildren.
 */
package app.ui;

public final class ExecuteWithAnimationOperation implements NavigationOperation {
    public final NavigationManager manager;
    public final LifecycleState fromState;
    public final LifecycleState toState;
    public final boolean animated;
    public final boolean translucent;


    public ExecuteWithAnimationOperation(NavigationManager navigationManager, LifecycleState fromState, LifecycleState toState, boolean z, boolean z2) {
        this.manager = navigationManager;
        this.fromState = fromState;
        this.toState = toState;
        this.animated = z;
        this.translucent = z2;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.manager.dispatchChildren(this.fromState, this.toState, this.animated, this.translucent, runnable);
    }
}
