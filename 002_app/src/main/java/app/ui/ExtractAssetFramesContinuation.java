/*
 * Saved state for a suspended call of the extractor's extractAssetFrames. L$0 keeps a MediaAsset,
 * L$1 keeps another local, and label records the resume point. invokeSuspend records the resumed
 * value and re-enters extractAssetFrames with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovProjectFrameInputExtractor", f = "PovFrameInputExtractor.kt", l = { 104 }, m = "extractAssetFrames")
public final class ExtractAssetFramesContinuation extends ContinuationImpl {
    public MediaAsset L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final PovProjectFrameInputExtractor extractor;

    public ExtractAssetFramesContinuation(PovProjectFrameInputExtractor frameExtractor, Continuation<? super ExtractAssetFramesContinuation> continuation) {
        super(continuation);
        this.extractor = frameExtractor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovProjectFrameInputExtractor@ff6.extractAssetFrames$1");
        this.result = object;
        // The sign bit set here tells the re-entered call that it is resuming.
        this.label |= Integer.MIN_VALUE;
        object = this.extractor.extractAssetFrames(null, 0, null, null, this);
        TraceLogger.end("PovProjectFrameInputExtractor@ff6.extractAssetFrames$1");
        return object;
    }
}
