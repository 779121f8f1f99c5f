/*
 * Adapts a plan session config and an optional progress callback to the DismissCallback8 contract.
 * getState copies five config fields into a NotificationSettingState, and onDismiss reports
 * finish. onEvent forwards progress only for event type 4.
 */
package app.ui;

public final class ProductPlanSession implements DismissCallback8 {
    public final PlanSessionConfig sessionState;
    public final ProgressCallback2 progressCallback;
    public final String label;

    public ProductPlanSession(PlanSessionConfig state, PlanSessionCallback callback) {
        this.sessionState = state;
        // The PlanSessionCallback is held through its ProgressCallback2 type and may be null.
        this.progressCallback = callback;
        this.label = "";
    }

    @Override
    public final NotificationSettingState getState() {
        PlanSessionConfig state = this.sessionState;
        // A new state object is built on each call from the config's current fields.
        return new NotificationSettingState(state.title, state.description, state.primaryText, state.secondaryText, state.extra);
    }

    @Override
    public final void onDismiss() {
        ProgressCallback2 callback = this.progressCallback;
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final void onEvent(int type, int value) {
        // Event types other than 4 are dropped; for type 4 the second argument is passed on as the
        // progress value.
        if (type == 4) {
            ProgressCallback2 callback = this.progressCallback;
            if (callback != null) {
                callback.onProgress(value);
            }
        }
    }
}
