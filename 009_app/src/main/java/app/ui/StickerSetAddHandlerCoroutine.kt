/*
 * Saves a sticker set for the given activity and view through a new StickerSetSaver, catching any
 * Throwable from the save so that it does not propagate.
 */
package app.ui

import X.StickerSetSaver
import X.TraceLogger
import android.app.Activity
import android.view.View
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

internal suspend fun handleStickerSetAddCoroutine(activity: Activity, view: View, stickerSetInfo: StickerSetInfo) {
    TraceLogger.begin("UnifiedStickerDetailDispatcher@e2c3.handleStickerSetAdd$1")
    // Catching Throwable also catches cancellation, so the end trace mark still runs after a
    // failed save.
    try {
        Result.success(value = StickerSetSaver().saveStickerSet(activity = activity, view = view, stickerSetInfo = stickerSetInfo))
    } catch (e: Throwable) {
        Result.failure(exception = e)
    }
    TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleStickerSetAdd$1")
}
