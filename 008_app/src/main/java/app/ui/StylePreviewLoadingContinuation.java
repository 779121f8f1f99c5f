/*
 * Resumes AIMEStylePreviewScene.handleLoadingEditPage after a suspension. invokeSuspend saves the
 * delivered result, sets the sign bit of label and calls the scene's method again with this object
 * as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene", f = "AIMEStylePreviewScene.kt", l = {568}, m = "handleLoadingEditPage")
public final class StylePreviewLoadingContinuation extends SuspendContinuationBase {
    public int label;
    public Object result;
    public final AIMEStylePreviewScene this$0;

    public StylePreviewLoadingContinuation(AIMEStylePreviewScene aIMEStylePreviewScene, SuspendContinuation<? super StylePreviewLoadingContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIMEStylePreviewScene@1044.handleLoadingEditPage$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Six nulls fill the ordinary parameters; the method's return value, a final result or a
        // suspension marker, goes back to the caller unchanged.
        Object obj2 = this.this$0.handleLoadingEditPage(null, null, null, null, null, null, this);
        TraceLogger.end("AIMEStylePreviewScene@1044.handleLoadingEditPage$1");
        return obj2;
    }
}
