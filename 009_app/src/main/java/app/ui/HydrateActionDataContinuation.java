/*
 * Resumption state for the suspending UnifiedStickerDetailViewModel.hydrateActionData. When
 * resumed, invokeSuspend records the resumed value, marks the label and calls hydrateActionData
 * again with itself. Trace begin and end calls bracket that call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel", f = "UnifiedStickerDetailViewModel.kt", l = 560, m = "hydrateActionData")
public final class HydrateActionDataContinuation extends ContinuationImpl {
    /**
     * Holds an int local that hydrateActionData keeps across a suspension point.
     */
    public int I$0;
    /**
     * Holds an object local that hydrateActionData keeps across a suspension point.
     */
    public Object L$0;
    public int label;
    public final UnifiedStickerDetailViewModel model;
    public Object result;

    public HydrateActionDataContinuation(UnifiedStickerDetailViewModel this$0, Continuation<? super HydrateActionDataContinuation> completion) {
        super(completion);
        this.model = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UnifiedStickerDetailViewModel@de60.hydrateActionData$1");
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Returns whatever hydrateActionData returns: its final result, or a marker that it
        // suspended again and will resume through this object.
        Object q53 = this.model.hydrateActionData(this);
        TraceLogger.end("UnifiedStickerDetailViewModel@de60.hydrateActionData$1");
        return q53;
    }
}
