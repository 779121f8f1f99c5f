/*
 * Coroutine body run when a photo swap fails. It resolves the message and sets the local ext key
 * "local_ext_is_swaped_photo_failed" to "1" on it. If a MediaSendHandler and its database are
 * available, it then publishes the same key and value through ClickRevealPublisher together with
 * the conversation. A message that resolves to null leaves everything unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles failed swap effect via onPongFailed.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.swap.manager.PhotoSwapManager$onPongFailed$1", f = "PhotoSwapManager.kt", l = {}, m = "invokeSuspend")
public final class PhotoSwapFailedTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ChatMessage2 message;
    public final ChatConversation conversation;

    public PhotoSwapFailedTask(ChatMessage2 message, ChatConversation chatConversation, Continuation<? super PhotoSwapFailedTask> continuation) {
        super(2, continuation);
        this.message = message;
        this.conversation = chatConversation;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PhotoSwapFailedTask(message, conversation, (Continuation<? super PhotoSwapFailedTask>) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PhotoSwapFailedTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("PhotoSwapManager@f3e0.onPongFailed$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        
        // The flag is written on the resolved message, which may not be the instance captured in
        // the field.
        ChatMessage2 chatMessage2 = MessageResolver.resolve(this.message);
        if (chatMessage2 != null) {
            ChatConversation chatConversation = this.conversation;
            
            // The in-memory ext is set first, so the flag is present even when no handler or
            // database is available to publish it.
            chatMessage2.getLocalExt().put("local_ext_is_swaped_photo_failed", "1");
            
            MediaSendHandler mediaSendHandler = ServiceLocator6.get(MediaSendHandler.DEFAULT);
            if (mediaSendHandler != null) {
                LocalExtOperator database = mediaSendHandler.getDatabase();
                if (database != null) {
                    ExtValue2 extValue = new ExtValue2("1");
                    // getClass throws a NullPointerException on a null conversation, so publish is
                    // never reached with a null conversation.
                    chatConversation.getClass();
                    ClickRevealPublisher.publish(database, chatMessage2, "local_ext_is_swaped_photo_failed", extValue, chatConversation);
                }
            }
        }
        
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PhotoSwapManager@f3e0.onPongFailed$1");
        return unit;
    }
}
