/*
 * Resumes a suspended ZoomableContainerInvoker.invoke call by storing the resume value, marking
 * label and calling invoke again with itself as continuation.
 */
package app.ui;

// Continuation holder for ZoomableContainerInvoker
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngineKt$ZoomableContainer$1$1", f = "MediaEngine.kt", l = 405, m = "invoke")
public final class ZoomableContainerContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final ZoomableContainerInvoker owner;
    public PointerInputScope2 scope;

    public ZoomableContainerContinuation(ZoomableContainerInvoker owner, Continuation<? super ZoomableContainerContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MediaEngineKt@d6df.ZoomableContainer$1$1$invoke$1");
        this.result = result;
        // The sign bit in label signals a resume under Kotlin's suspend convention; the scope
        // argument passed below is null.
        this.label |= Integer.MIN_VALUE;
        // invoke's result is returned as is, including the suspended marker.
        result = this.owner.invoke((PointerInputScope2)null, this);
        TraceLogger.end("MediaEngineKt@d6df.ZoomableContainer$1$1$invoke$1");
        return result;
    }
}
