/*
 * Holds the saved state of the service's translateAnchorText coroutine between suspensions. When
 * resumed, invokeSuspend stores the incoming result in data, sets the resumption bit on labelState
 * and calls back into the same method. Trace begin and end markers wrap that call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.external.AILiveService", f = "AILiveService.kt", l = 266, m = "translateAnchorText")
public final class AiLiveAnchorTranslateState extends ContinuationImpl {
    public Object text;
    public int labelState;
    public final AILiveServiceImpl service;
    public Object data;

    public AiLiveAnchorTranslateState(AILiveServiceImpl aILiveServiceImpl, Continuation<? super AiLiveAnchorTranslateState> continuation) {
        super((Continuation) continuation);
        this.service = aILiveServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveService@d7b2.translateAnchorText$1");
        this.data = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.labelState |= Integer.MIN_VALUE;
        // The null text argument is only a placeholder here; on resumption the method takes its
        // saved values from this object.
        Object objTranslateAnchorText = this.service.translateAnchorText(null, this);
        TraceLogger.end("AILiveService@d7b2.translateAnchorText$1");
        return objTranslateAnchorText;
    }
}
