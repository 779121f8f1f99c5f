/*
 * Declares the send-side operations the canvas needs: building upload steps with progress and
 * completion callbacks, confirming a send, sending a message and building an extra upload step.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CanvasSendService {
    UploadConfigStepOwner createUploadStep(int num, Function1 onProgress, Function1 onComplete);

    void confirmSend(boolean isSticker, Function0 onConfirm, Function1 onResult);

    void sendMessage(ChatMessage2 chatMessage);

    UploadExtraStep buildExtraStep(UploadHeader uploadHeader, ChatMessageEvent2 chatMessageEvent);
}
