/*
 * Resumption state for the suspending CaptionCell.resolveUser. When resumed, invokeSuspend stores
 * the resumed value, marks the label and then calls resolveUser again with itself as the
 * continuation, inside a trace span.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.CaptionCell;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.CaptionCell", f = "CaptionCell.kt", l = 390, m = "resolveUser")
public final class CaptionCellResolveUserContinuation extends ContinuationImpl {
    /**
     * The cell whose resolveUser is re-entered each time this continuation resumes.
     */
    public final CaptionCell cell;
    public int label;
    public Object result;

    public CaptionCellResolveUserContinuation(CaptionCell this$0, Continuation<? super CaptionCellResolveUserContinuation> completion) {
        super(completion);
        this.cell = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptionCell@bf73.resolveUser$1");
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Passes 0L for the long parameter together with this continuation; the result is either
        // the final value or a marker that the call suspended again.
        Object e6 = this.cell.resolveUser(0L, this);
        TraceLogger.end("CaptionCell@bf73.resolveUser$1");
        return e6;
    }
}
