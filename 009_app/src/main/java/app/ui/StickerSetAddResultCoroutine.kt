/*
 * Fetches a sticker set by id and returns the response, or any thrown Throwable, wrapped in a
 * Result.
 */
package app.ui

import X.StickerApiProvider2
import X.TraceLogger
import com.ss.android.ugc.aweme.base.api.BaseResponse

internal suspend fun stickerSetAddResultCoroutine(id: Long): Result<BaseResponse> {
    TraceLogger.begin("StickerSetActionsHelper@6acb.add\$result$1")
    val result = try {
        Result.success(value = StickerApiProvider2.provide().fetchStickerSet(id = id))
    } catch (e: Throwable) {
        Result.failure(exception = e)
    }
    // The end mark comes before the return, so it runs on both the success and the failure path.
    TraceLogger.end("StickerSetActionsHelper@6acb.add\$result$1")
    return result
}
