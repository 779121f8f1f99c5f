/*
 * Carries AIEffectStyleSelectComponent.downloadStyleDemoGif across its suspension points.
 * spilledValue keeps a value the method needs after it resumes, result receives the value the
 * suspended call resumed with, and signBits holds the frame's flags. On each resumption
 * invokeSuspend stores that value, sets the top bit, and calls downloadStyleDemoGif again with
 * this same object, so the method picks up its saved state instead of starting over. The whole
 * call sits inside a TraceLogger begin and end pair that use the same tag.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.example.effectcreatormobile.creatorapp.aieffect.component.style.AIEffectStyleSelectComponent", f = "AIEffectStyleSelectComponent.kt", l = 120, m = "downloadStyleDemoGif")
public final class DownloadStyleDemoGifContinuation extends SuspendContinuationBase {
    public Object spilledValue;

    public Object result;

    public final AIEffectStyleSelectComponent component;

    public int signBits;

    public DownloadStyleDemoGifContinuation(AIEffectStyleSelectComponent aIEffectStyleSelectComponent, CoroutineContinuation<? super DownloadStyleDemoGifContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.component = aIEffectStyleSelectComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectStyleSelectComponent@eeed.downloadStyleDemoGif$1");
        this.result = obj;
        // marks the call as a resumption of this frame
        this.signBits |= Integer.MIN_VALUE;
        obj = this.component.downloadStyleDemoGif(this);
        TraceLogger.end("AIEffectStyleSelectComponent@eeed.downloadStyleDemoGif$1");
        return obj;
    }
}
