/*
 * Delivers a message completion to the host on the main thread, at most once per shared flag. The
 * flag is claimed only while the game is still current and not destroyed, and then the host's
 * onComplete receives the response bytes.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.agame.IAGameMessageCompletion;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageCompleteTask implements Function0 {
    public final GameRuntimeController controller;
    public final GameRuntimeState gameState;
    public final AtomicBoolean completed;
    public final IAGameMessageCompletion completion;
    public final byte[] response;

    public MessageCompleteTask(GameRuntimeController controller, GameRuntimeState gameState, AtomicBoolean completed, IAGameMessageCompletion completion, byte[] response) {
        this.controller = controller;
        this.gameState = gameState;
        this.completed = completed;
        this.completion = completion;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        GameRuntimeController runtimeController = this.controller;
        GameRuntimeState state = this.gameState;
        AtomicBoolean done = this.completed;
        IAGameMessageCompletion messageCompletion = this.completion;
        byte[] data = this.response;
        // The short-circuit order matters: compareAndSet runs last, so a stale or destroyed game
        // returns without claiming the flag. A second completion for the same message finds the
        // flag already true and returns.
        if (runtimeController.currentGame != state || state.destroyed || !done.compareAndSet(false, true)) {
            return Unit.INSTANCE;
        }
        if (messageCompletion != null) {
            // A null completion is skipped. Host exceptions are swallowed so they cannot escape
            // from the main-thread task.
            try {
                messageCompletion.onComplete(data);
            } catch (Throwable ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
