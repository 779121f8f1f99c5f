/*
 * Holds what applyAutoAdapt needs to undo auto-adaptation: the detached behavior and the sheet's
 * prior state.
 */
package app.ui;

/**
 * 保存的 Behavior 状态。
 */
public final class SavedBehaviorState {
    public final CoordinatorBehavior<?> params;
    public final int state;

    public SavedBehaviorState(CoordinatorBehavior<?> params, int state) {
        this.params = params;
        this.state = state;
    }
}
