/*
 * When the celebration is dismissed, drops the gate's pending stage if that stage is the
 * celebration, and leaves any other pending stage in place.
 */
package app.ui;

import kotlin.Pair;

public final class CelebrationDismissListener implements SceneEventListener {
    public final TabVisibilityGate state;

    public CelebrationDismissListener(TabVisibilityGate gate) {
        this.state = gate;
    }

    @Override
    public final void onEvent(SceneEvent celebrationDismissedEvent) {
        TabVisibilityGate gate = state;
        TabStage stage = TabStage.CELEBRATION;
        // Only the pair's first element is compared, by reference.
        Pair pair = gate.pendingStage;
        // Clear the pending stage only when it belongs to the celebration.
        if (pair != null && pair.getFirst() == stage) {
            gate.pendingStage = null;
        }
    }
}
