package app.ui;

import kotlin.Pair;

/**
 * Each event clears the pending stage at most once. The event argument itself is never read.
 */
public final class LandingCreateDismissListener implements SceneEventListener {
    public final TabVisibilityGate state;

    public LandingCreateDismissListener(TabVisibilityGate gate) {
        this.state = gate;
    }

    @Override
    public final void onEvent(SceneEvent landingCreateDismissedEvent) {
        TabVisibilityGate gate = state;
        TabStage stage = TabStage.LANDING_CREATE;
        Pair pair = gate.pendingStage;
        // Clear the pending stage only when it belongs to the landing create stage.
        if (pair != null && pair.getFirst() == stage) {
            gate.pendingStage = null;
        }
    }
}
