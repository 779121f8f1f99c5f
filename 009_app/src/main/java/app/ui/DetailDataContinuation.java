/*
 * Suspension state for StickerSetDetailViewModel.getData. It keeps the resume result, the label
 * and one saved value, and when resumed it re-enters getData with itself as the continuation,
 * inside trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel", f = "StickerSetDetailViewModel.kt", l = {249}, m = "getData")
public final class DetailDataContinuation extends ContinuationImpl {
    // Holds one value that getData needs again after it resumes.
    public Object L$0;
    public Object result;
    public int label;
    public final StickerSetDetailViewModel this$0;

    public DetailDataContinuation(StickerSetDetailViewModel stickerSetDetailViewModel, Continuation<? super DetailDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerSetDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerSetDetailViewModel@9182.getData$1");
        this.result = obj;
        // Setting the sign bit tells getData that it is being resumed through this object, not
        // called fresh, so it reuses this continuation and its label.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because on resume getData reads its saved state from this
        // object.
        Object data = this.this$0.getData(null, this);
        TraceLogger.end("StickerSetDetailViewModel@9182.getData$1");
        return data;
    }
}
