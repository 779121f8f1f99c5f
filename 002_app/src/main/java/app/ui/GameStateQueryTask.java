/*
 * Asks the host for the current game state. The host answers through the given callback context
 * and request id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameStateQueryTask implements Function0 {
    public final GameHost gameHost;
    public final GameCallbackContext callbackContext;
    public final int requestId;

    public GameStateQueryTask(GameHost gameHost, GameCallbackContext callbackContext, int requestId) {
        this.gameHost = gameHost;
        this.callbackContext = callbackContext;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        GameHost host = this.gameHost;
        GameCallbackContext context = this.callbackContext;
        int id = this.requestId;
        // A disposed host gets no query, and the context is neither completed nor failed here.
        if (host.disposed.get()) {
            return Unit.INSTANCE;
        }
        try {
            host.hostBridge.onGetGameState(context, id);
        } catch (Throwable th) {
            String message = th.getMessage();
            context.fail(1008, message == null ? "Host state callback failed" : message);
        }
        return Unit.INSTANCE;
    }
}
