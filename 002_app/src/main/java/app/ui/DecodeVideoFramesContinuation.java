/*
 * Saved state for a suspended call of the extractor's decodeVideoFrames. The L$, I$ and result
 * fields keep values across its suspension points, and label records where to resume. When the
 * awaited work completes, invokeSuspend stores the value and re-enters decodeVideoFrames with this
 * frame inside a named trace section.
 */
package app.ui;

import com.ss.android.vesdk.VEUtils;

import kotlin.Pair;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovProjectFrameInputExtractor", f = "PovFrameInputExtractor.kt", l = { 149, 160 }, m = "decodeVideoFrames")
public final class DecodeVideoFramesContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public VEUtils.VEVideoFileInfo L$2;
    public Pair L$3;
    public Object L$4;
    public int I$0;
    public Object result;
    public int label;
    public final PovProjectFrameInputExtractor extractor;

    public DecodeVideoFramesContinuation(PovProjectFrameInputExtractor frameExtractor, Continuation<? super DecodeVideoFramesContinuation> continuation) {
        super(continuation);
        this.extractor = frameExtractor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("PovProjectFrameInputExtractor@ff6.decodeVideoFrames$1");
        this.result = object;
        // Setting the sign bit of label is the Kotlin coroutine mark that this call resumes the
        // saved frame rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        object = this.extractor.decodeVideoFrames(null, null, this);
        TraceLogger.end("PovProjectFrameInputExtractor@ff6.decodeVideoFrames$1");
        return object;
    }
}
