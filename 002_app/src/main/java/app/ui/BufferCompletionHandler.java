/*
 * Bridges the runtime's buffer completion callback back to the host. Whatever argument the runtime
 * passes is ignored, and a MessageCompleteTask is posted to the main thread with a null response,
 * so the host's onComplete receives null.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.agame.IAGameMessageCompletion;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BufferCompletionHandler implements Function1 {
    public final GameRuntimeController controller;
    public final GameRuntimeState gameState;
    public final AtomicBoolean completed;
    public final IAGameMessageCompletion completion;

    public BufferCompletionHandler(GameRuntimeController controller, GameRuntimeState gameState, AtomicBoolean completed, IAGameMessageCompletion completion) {
        this.controller = controller;
        this.gameState = gameState;
        this.completed = completed;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object obj) {
        // The shared completed flag travels with the task. The task decides on the main thread
        // whether the game is still current and whether this message has already completed.
        AsyncDispatcher.runOnMain(new MessageCompleteTask(this.controller, this.gameState, this.completed, this.completion, null));
        return Unit.INSTANCE;
    }
}
