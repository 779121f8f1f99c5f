/*
 * Receives the core script's boxed result on whatever thread the runtime uses and reposts it to
 * the main thread as a ScriptExecutionResultTask, which makes all the state checks there.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScriptResultHandler implements Function1 {
    public final GameRuntimeController controller;
    public final GameRuntimeState gameState;

    /**
     * The parameter order is gameState then controller, the reverse of the fields and of the
     * task's constructor, so callers must pass them in this order.
     */
    public ScriptResultHandler(GameRuntimeState gameState, GameRuntimeController controller) {
        this.controller = controller;
        this.gameState = gameState;
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncDispatcher.runOnMain(new ScriptExecutionResultTask(this.controller, this.gameState, (ResultWrapper) obj));
        return Unit.INSTANCE;
    }
}
