/*
 * Resumes the suspended VideoStickerNotificationUserViewModel.fetchVideoStickerNotificationList
 * call on the view model saved here. Each resume runs inside a trace section whose name matches
 * the fetch.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.notification.viewmodel.VideoStickerNotificationUserViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.notification.viewmodel.VideoStickerNotificationUserViewModel", f = "VideoStickerNotificationUserViewModel.kt", l = 37, m = "fetchVideoStickerNotificationList")
public final class VideoStickerNotificationFetchContinuation extends ContinuationImpl {
    public Object notificationSource;
    public final VideoStickerNotificationUserViewModel viewModel;
    public int labelBits;

    public VideoStickerNotificationFetchContinuation(VideoStickerNotificationUserViewModel viewModel, Continuation<? super VideoStickerNotificationFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace calls bracket only the re-entered fetch, so the section measures
        // one resume step.
        TraceLogger.beginSection("VideoStickerNotificationUserViewModel@1df1.fetchVideoStickerNotificationList$1");
        // notificationSource receives the value delivered on resume, so the fetch can read it when
        // it re-enters.
        this.notificationSource = obj;
        // Setting the sign bit of labelBits marks this continuation as resuming, following the
        // standard Kotlin coroutine convention.
        this.labelBits |= Integer.MIN_VALUE;
        // The arguments 0, 0L and 0L take the place of the original call's arguments. The result,
        // which may be a suspension marker, is returned unchanged.
        Object fetchVideoStickerNotificationList = this.viewModel.fetchVideoStickerNotificationList(0, 0L, 0L, this);
        TraceLogger.endSection("VideoStickerNotificationUserViewModel@1df1.fetchVideoStickerNotificationList$1");
        return fetchVideoStickerNotificationList;
    }
}
