/*
 * Holds the suspended state of VideoSelectionViewModel.fetchLikedVideoList. On resume it records
 * the incoming value, flags label, and calls that method again with three zero longs and itself as
 * the continuation. The call is bracketed by trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.viewmodel.VideoSelectionViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.viewmodel.VideoSelectionViewModel", f = "VideoSelectionViewModel.kt", l = {68}, m = "fetchLikedVideoList")
public final class FetchLikedVideosContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final VideoSelectionViewModel model;

    public FetchLikedVideosContinuation(VideoSelectionViewModel videoSelectionViewModel, Continuation<? super FetchLikedVideosContinuation> continuation) {
        super((Continuation) continuation);
        this.model = videoSelectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoSelectionViewModel@f9a9.fetchLikedVideoList$1");
        this.result = obj;
        // The sign bit is added without clearing the other bits, so a stored step of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object value = model.fetchLikedVideoList(0L, 0L, 0L, this);
        TraceLogger.end("VideoSelectionViewModel@f9a9.fetchLikedVideoList$1");
        return value;
    }
}
