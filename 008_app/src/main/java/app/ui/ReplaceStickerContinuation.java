/*
 * Holds the resumable state for the suspending replaceSticker call. Across suspensions it keeps
 * the sticker item, a saved object, a long and two flags, plus the last result and the step label.
 * On resume it records the result, marks the label and calls replaceSticker again with itself as
 * the continuation, inside a trace section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

// Continuation state of the suspending StickerSelectHandler.replaceSticker call
@ContinuationDebugInfo(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerSelectHandler", f = "StickerSelectHandler.kt", l = 141, m = "replaceSticker")
public final class ReplaceStickerContinuation extends ContinuationBase {
    public AssetsLibData.AssetsItemData stickerItem;
    public Object spill0;
    public long longSpill;
    public boolean flagSpill0;
    public boolean flagSpill1;
    public Object result;
    public int label;
    public final StickerPanelHolder2 handler;

    public ReplaceStickerContinuation(StickerPanelHolder2 stickerPanelHolder2, SuspendContinuation<? super ReplaceStickerContinuation> continuation) {
        super(continuation);
        this.handler = stickerPanelHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("StickerSelectHandler@50af.replaceSticker$1");
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the call; the other arguments are all null, 0L or
        // false.
        Object replaceStickerResult = this.handler.replaceSticker(null, 0L, null, null, false, false, this);
        TraceLogger.endSection("StickerSelectHandler@50af.replaceSticker$1");
        return replaceStickerResult;
    }
}
