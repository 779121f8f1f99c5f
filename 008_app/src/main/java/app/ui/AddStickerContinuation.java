/*
 * Holds the resumable state for the suspending addSticker call on a sticker panel holder. Its
 * fields keep the sticker item, two saved objects, three flags, the last result and the step label
 * between suspensions. On resume it stores the incoming result, marks the label and calls
 * addSticker again with itself as the continuation. The call is wrapped in a trace section.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

// Continuation state of the suspending StickerSelectHandler.addSticker call
@ContinuationDebugInfo(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerSelectHandler", f = "StickerSelectHandler.kt", l = {212,
        273}, m = "addSticker")
public final class AddStickerContinuation extends ContinuationBase {
    public AssetsLibData.AssetsItemData stickerItem;
    public Object spill0;
    public Object spill1;
    public boolean flagSpill0;
    public boolean flagSpill1;
    public boolean flagSpill2;
    public Object result;
    public int label;
    public final StickerPanelHolder2 handler;

    public AddStickerContinuation(StickerPanelHolder2 stickerPanelHolder2, SuspendContinuation<? super AddStickerContinuation> continuation) {
        super(continuation);
        this.handler = stickerPanelHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("StickerSelectHandler@50af.addSticker$1");
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the call; every other argument is null or false.
        Object addStickerResult = this.handler.addSticker(null, null, null, null, false, null, false, false, this);
        TraceLogger.endSection("StickerSelectHandler@50af.addSticker$1");
        return addStickerResult;
    }
}
