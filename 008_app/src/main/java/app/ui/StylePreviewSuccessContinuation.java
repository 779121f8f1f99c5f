/*
 * Resumes AIMEStylePreviewScene.handleSuccessEditPageLoad after it suspends. Each invokeSuspend
 * stores the delivered result, sets the sign bit of label and re-enters the method with this
 * object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene", f = "AIMEStylePreviewScene.kt", l = {598, 593}, m = "handleSuccessEditPageLoad")
public final class StylePreviewSuccessContinuation extends SuspendContinuationBase {
    // L$0 through L$4 are not used in this class. They live here so their values outlast one
    // invokeSuspend, and L$3 is typed HostActivity rather than Object.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public HostActivity L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final AIMEStylePreviewScene this$0;

    public StylePreviewSuccessContinuation(AIMEStylePreviewScene aIMEStylePreviewScene, SuspendContinuation<? super StylePreviewSuccessContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIMEStylePreviewScene@1044.handleSuccessEditPageLoad$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three nulls fill the ordinary parameters, and the method's return value goes back as
        // is.
        Object obj2 = this.this$0.handleSuccessEditPageLoad(null, null, null, this);
        TraceLogger.end("AIMEStylePreviewScene@1044.handleSuccessEditPageLoad$1");
        return obj2;
    }
}
