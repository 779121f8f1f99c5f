/*
 * Resumption state for the suspending UnifiedStickerDetailViewModel.hydrateCaptionData. Each
 * resume stores the incoming value, marks the label and re-enters hydrateCaptionData with this
 * object, so the method continues from its saved step. A trace span wraps the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel", f = "UnifiedStickerDetailViewModel.kt", l = {256,
        296}, m = "hydrateCaptionData")
public final class HydrateCaptionDataContinuation extends ContinuationImpl {
    // Holds a boolean local that hydrateCaptionData keeps across a suspension point.
    public boolean Z$0;
    public int label;
    public final UnifiedStickerDetailViewModel model;
    public Object result;

    public HydrateCaptionDataContinuation(UnifiedStickerDetailViewModel this$0, Continuation<? super HydrateCaptionDataContinuation> completion) {
        super(completion);
        this.model = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UnifiedStickerDetailViewModel@de60.hydrateCaptionData$1");
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The value handed back is either the method's finished result or a marker that it
        // suspended once more.
        Object r53 = this.model.hydrateCaptionData(this);
        TraceLogger.end("UnifiedStickerDetailViewModel@de60.hydrateCaptionData$1");
        return r53;
    }
}
