/*
 * Keeps the state of a paused requestInboxNotification call on the service. When resumed, it
 * stores the incoming value and re-enters that call inside a trace section.
 */
package app.ui;

/**
 * requestInboxNotification 挂起函数的续体。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoServiceImpl", f = "AvatarDuoServiceImpl.kt", l = 469, m = "requestInboxNotification")
public final class RequestInboxNotificationContinuation extends ContinuationImpl {

    public Object result;
    public int stateLabel;
    public final AvatarDuoService service;

    public RequestInboxNotificationContinuation(AvatarDuoService AvatarDuoService, Continuation<? super RequestInboxNotificationContinuation> continuation) {
        super((Continuation) continuation);
        this.service = AvatarDuoService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AvatarDuoServiceImpl@2707.requestInboxNotification$1");
        this.result = obj;
        // The set sign bit tells requestInboxNotification to continue from this continuation's
        // saved state, reading the value just stored in result, instead of starting a new call.
        this.stateLabel |= Integer.MIN_VALUE;
        Object requestInboxNotification = this.service.requestInboxNotification(this);
        TraceLogger.end("AvatarDuoServiceImpl@2707.requestInboxNotification$1");
        return requestInboxNotification;
    }
}
