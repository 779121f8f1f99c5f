/*
 * Resumption state for the suspending UnifiedStickerDetailViewModel.resolveCanvasRemixLandingPage.
 * When the coroutine resumes, invokeSuspend saves the incoming value, marks the label and calls
 * resolveCanvasRemixLandingPage again with itself, so the method continues from where it
 * suspended. A trace span surrounds the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel", f = "UnifiedStickerDetailViewModel.kt", l = {359,
        360}, m = "resolveCanvasRemixLandingPage$im_sticker_impl_df_release")
public final class ResolveCanvasRemixLandingPageContinuation extends ContinuationImpl {
    // The value delivered on the latest resumption, read by the method when it continues.
    public Object result;
    public int label;
    // The view model whose resolveCanvasRemixLandingPage is re-entered on each resume.
    public final UnifiedStickerDetailViewModel model;

    public ResolveCanvasRemixLandingPageContinuation(UnifiedStickerDetailViewModel this$0, Continuation<? super ResolveCanvasRemixLandingPageContinuation> completion) {
        super(completion);
        this.model = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UnifiedStickerDetailViewModel@de60.resolveCanvasRemixLandingPage$1");
        this.result = obj;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Returns the method's final value, or a marker that it suspended again and will resume
        // through this continuation.
        Object u53 = this.model.resolveCanvasRemixLandingPage(this);
        TraceLogger.end("UnifiedStickerDetailViewModel@de60.resolveCanvasRemixLandingPage$1");
        return u53;
    }
}
