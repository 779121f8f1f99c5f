package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

suspend fun MediaPickerListTimedReset(
    model: SocialMediaPickerViewModel,
    item: AutoPickSheetScope,
    index: Int?,
) {
    MethodTrace.begin("MediaPickerListKt@5aa8.MediaPickerList$2$1$7$1")
    // Wait until dragging has stopped
    snapshotFlow { item.isDragging }
        .first { !it }

    // A scroll still running after 600 ms is cancelled without throwing, and pendingReset is
    // cleared in either case.
    withTimeoutOrNull(600L) {
        if (index != null) item.scrollToItem(index)
    }

    model.pendingReset = null
    MethodTrace.end("MediaPickerListKt@5aa8.MediaPickerList$2$1$7$1")
}
