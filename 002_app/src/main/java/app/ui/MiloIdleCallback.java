/*
 * Flushes RunnableDelayedExecutor's pending runnables whenever the new IdleState reports idle;
 * other transitions are ignored.
 */
package app.ui;

public final class MiloIdleCallback implements IdleStateListener {
    @Override
    public final void onStateChanged(Object oldState, Object newState) {
        if (((IdleState) newState).isIdle) {
            RunnableDelayedExecutor.executePending();
        }
    }
}
