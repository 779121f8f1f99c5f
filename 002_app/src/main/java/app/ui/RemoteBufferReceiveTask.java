/*
 * Hands a remote JS buffer to the current game's runtime and chooses a completion handler by
 * message type. syncCall uses SyncCallResultHandler, while syncSend and asyncSend use
 * BufferCompletionHandler. Each message gets its own fresh AtomicBoolean, passed to the handler
 * together with the host completion.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.agame.IAGameMessageCompletion;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoteBufferReceiveTask implements Function0 {
    public final GameRuntimeController controller;
    public final byte[] buffer;
    public final String messageType;
    public final IAGameMessageCompletion completion;

    public RemoteBufferReceiveTask(GameRuntimeController controller, byte[] buffer, String messageType, IAGameMessageCompletion completion) {
        this.controller = controller;
        this.buffer = buffer;
        this.messageType = messageType;
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        GameRuntimeController runtimeController = this.controller;
        byte[] data = this.buffer;
        String type = this.messageType;
        IAGameMessageCompletion messageCompletion = this.completion;
        // The current game counts only when it exists, is not destroyed and still owns the
        // controller's runtime.
        GameRuntimeState state = runtimeController.currentGame;
        if (state == null || state.destroyed || runtimeController.runtime != state.runtime) {
            state = null;
        }
        // The message is dropped without calling the completion when there is no usable game, the
        // buffer is empty, or the type is not in SUPPORTED_MESSAGE_TYPES.
        if (state == null || data.length == 0 || !GameRuntimeController.SUPPORTED_MESSAGE_TYPES.contains(type)) {
            return Unit.INSTANCE;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        try {
            // This string switch tests hashCode first and confirms each case with equals. A type
            // that only shares a hash returns without dispatch.
            int hashCode = type.hashCode();
            if (hashCode != -1707694044) {
                if (hashCode != 1816216473) {
                    if (hashCode == 1816697027) {
                        if (!type.equals("syncSend")) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                } else if (!type.equals("syncCall")) {
                    return Unit.INSTANCE;
                } else {
                    state.runtime.receiveRemoteJSBuffer(data, new SyncCallResultHandler(runtimeController, state, atomicBoolean, messageCompletion));
                    return Unit.INSTANCE;
                }
            } else if (!type.equals("asyncSend")) {
                return Unit.INSTANCE;
            }
            // Reached for syncSend and asyncSend. Any exception from receiveRemoteJSBuffer is
            // swallowed, and the completion is not called here.
            state.runtime.receiveRemoteJSBuffer(data, new BufferCompletionHandler(runtimeController, state, atomicBoolean, messageCompletion));
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
