/*
 * Continuation for the suspending TTPreviewModeHandler.getOrFetchModelPath. When awaited work
 * completes, invokeSuspend stores the outcome in result, marks the resume in labelBits, and calls
 * getOrFetchModelPath again with itself as the continuation, so the method continues from its
 * saved point. The re-entry is wrapped in begin and end trace markers named after that method.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler;

@CoroutineDebugInfo(
        c = "com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler",
        f = "TTPreviewModeHandler.kt",
        l = {161},
        m = "getOrFetchModelPath"
)
public final class ModelPathFetchContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final TTPreviewModeHandler handler;

    public ModelPathFetchContinuation(TTPreviewModeHandler handler, Continuation<? super ModelPathFetchContinuation> completion) {
        super((Continuation) completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginTrace("TTPreviewModeHandler@bae4.getOrFetchModelPath$1");
        result = o;
        // Flags that the suspended call is being resumed.
        labelBits |= 0x80000000;
        Object o1 = handler.getOrFetchModelPath(null, this);
        TraceLogger.endTrace("TTPreviewModeHandler@bae4.getOrFetchModelPath$1");
        return o1;
    }
}
