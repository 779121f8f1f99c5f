/*
 * Defers dispatch of one queued PendingCall for a given game state. When run, it hands the call to
 * the controller's dispatchPendingCall.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the controller, the game state and the call until invoke runs, so the call is dispatched
 * for that state.
 */
public final class PendingCallDispatcher implements Function0 {
    public final GameRuntimeController controller;
    public final GameRuntimeState gameState;
    public final PendingCall pendingCall;

    public PendingCallDispatcher(GameRuntimeController controller, GameRuntimeState gameState, PendingCall pendingCall) {
        this.controller = controller;
        this.gameState = gameState;
        this.pendingCall = pendingCall;
    }

    @Override
    public final Object invoke() {
        this.controller.dispatchPendingCall(this.gameState, this.pendingCall);
        return Unit.INSTANCE;
    }
}
