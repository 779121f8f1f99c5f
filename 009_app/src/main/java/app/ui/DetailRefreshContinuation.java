/*
 * Suspension state for StickerSetDetailViewModel.onRefresh. It keeps the resume result and the
 * label, and when resumed it re-enters onRefresh with itself as the continuation, inside trace
 * begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel", f = "StickerSetDetailViewModel.kt", l = {67}, m = "onRefresh")
public final class DetailRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StickerSetDetailViewModel this$0;

    public DetailRefreshContinuation(StickerSetDetailViewModel stickerSetDetailViewModel, Continuation<? super DetailRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerSetDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerSetDetailViewModel@9182.onRefresh$1");
        this.result = obj;
        // Setting the sign bit tells onRefresh that it is being resumed through this object, not
        // called fresh, so it continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        Object onRefresh = this.this$0.onRefresh(this);
        // The trace end runs only if onRefresh returns normally, so an exception leaves the trace
        // section open.
        TraceLogger.end("StickerSetDetailViewModel@9182.onRefresh$1");
        return onRefresh;
    }
}
