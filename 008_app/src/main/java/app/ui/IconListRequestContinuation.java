/*
 * Continuation for the local icon-list repository's request. invokeSuspend stores the resumption
 * value in input, marks label, and calls request again with a null argument and itself. The call
 * is wrapped in a begin/end trace pair, and its result is returned.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.album.local.IconListLocalWithForceInsertOfficialRepository", f = "IconListLocalWithForceInsertOfficialRepository.kt", l = 37, m = "request")
public final class IconListRequestContinuation extends ContinuationBase {
    /**
     * Not assigned anywhere in this class.
     */
    public Object savedState;
    public Object input;
    /**
     * Position in request's state machine; the sign bit is set on resumption.
     */
    public int label;
    public final IconListLocalRepository this$0;

    public IconListRequestContinuation(IconListLocalRepository repository, ContinuationHandle<? super IconListRequestContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IconListLocalWithForceInsertOfficialRepository@5713.request$1");
        this.input = obj;
        // flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        Object response = this.this$0.request(null, this);
        TraceLogger.end("IconListLocalWithForceInsertOfficialRepository@5713.request$1");
        return response;
    }
}
