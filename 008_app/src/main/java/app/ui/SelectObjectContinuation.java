/*
 * Holds the resumable state for the suspending selectObject call: the current selection, the last
 * result and the step label. On resume it records the result, marks the label and calls
 * selectObject again with itself as the continuation, wrapped in a trace section.
 */
package app.ui;

// Continuation state of the suspending StickerSelectHandler.selectObject call
@ContinuationDebugInfo(c = "com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerSelectHandler", f = "StickerSelectHandler.kt", l = {333,
        335, 339}, m = "selectObject")
public final class SelectObjectContinuation extends ContinuationBase {
    public Result3 selection;
    public Object result;
    public int label;
    public final StickerPanelHolder2 handler;

    public SelectObjectContinuation(StickerPanelHolder2 stickerPanelHolder2, SuspendContinuation<? super SelectObjectContinuation> continuation) {
        super(continuation);
        this.handler = stickerPanelHolder2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("StickerSelectHandler@50af.selectObject$1");
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; only this object carries state into the call.
        Object selectObjectResult = this.handler.selectObject(null, this);
        TraceLogger.endSection("StickerSelectHandler@50af.selectObject$1");
        return selectObjectResult;
    }
}
