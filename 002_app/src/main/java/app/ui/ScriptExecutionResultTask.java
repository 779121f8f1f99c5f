/*
 * Applies the result of running the core script to a game state on the main thread. A result for a
 * game that is no longer current, or is destroyed or terminated, is ignored. On success the script
 * is marked loaded, and the task either completes the launch, when the runtime has already
 * reported ready, or arms the launch timeout. On failure the game fails with 1008.
 */
package app.ui;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScriptExecutionResultTask implements Function0 {
    public final GameRuntimeController controller;
    public final GameRuntimeState gameState;
    public final ResultWrapper result;

    public ScriptExecutionResultTask(GameRuntimeController controller, GameRuntimeState gameState, ResultWrapper result) {
        this.controller = controller;
        this.gameState = gameState;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        GameRuntimeController runtimeController = this.controller;
        GameRuntimeState state = this.gameState;
        Object value = this.result.unbox_impl();
        if (runtimeController.currentGame != state || state.destroyed || state.terminated) {
            return Unit.INSTANCE;
        }
        // pendingScript is cleared for both outcomes, once the result is known to belong to the
        // live game.
        state.pendingScript = null;
        Throwable th = ResultWrapper.exceptionOrNull_impl(value);
        if (th == null) {
            state.coreScriptLoaded = true;
            // The launch completes only when both coreScriptLoaded and runtimeReady are set; in
            // this branch the script result is the later of the two.
            if (state.runtimeReady) {
                runtimeController.completeLaunch(state);
            } else if (!state.timeoutScheduled) {
                state.timeoutScheduled = true;
                CleanupRunnable timeoutTask = state.timeoutTask;
                ViewUtils.postDelayed(60000L, (Handler) AsyncDispatcher.mainHandler.getValue(), timeoutTask);
            }
        } else {
            // For example, an exception with message "x" gives "Core script execution failed: x",
            // and a null message gives "Core script execution failed: Unknown error".
            StringBuilder obtain = StringBuilderUtils.obtain();
            obtain.append("Core script execution failed: ");
            String message = th.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            runtimeController.failGame(state, 1008, StringBuilderUtils.toStr(obtain.append(message)));
        }
        return Unit.INSTANCE;
    }
}
