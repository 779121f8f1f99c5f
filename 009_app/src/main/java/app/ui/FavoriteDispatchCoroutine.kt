/*
 * Builds a suspend block that sends an add-favorite request for a single sticker on the io
 * dispatcher. It passes fixed chat and popup labels, the host view, the sticker's identity, its
 * group id and a source type picked from the create scene. The outer trace exit runs only after
 * the io block, and so the request, has finished.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlinx.coroutines.CoroutineScope

fun favoriteDispatch(
    hostView: View,
    stickerId: Long,
    stickerType: String,
    stickerSource: Int,
    context: DetailRepository2
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.enter("UnifiedStickerDetailDispatcher@e2c3.handleFavorite\$1")
    CoroutineLauncher.withContext(Dispatchers2.io) {
        TraceLogger.enter("UnifiedStickerDetailDispatcher@e2c3.handleFavorite\$1\$1")
        // Errors of the favorite request are ignored
        runCatching {
            // A missing sticker group or group id sends null in place of the group id string.
            IMStickerApi.Companion.get().imStickerStoreService
                .addFavoriteSticker(
                    "chat",
                    "sticker_pop_up",
                    hostView,
                    stickerId,
                    stickerType,
                    stickerSource,
                    context.stickerGroup?.groupId?.toString(),
                    null,
                    null,
                    false,
                    if (context.stickerInfo.createScene == StickerCreateScene.StickerCreateScene_Canvas.value) {
                        // Stickers created on the canvas report the canvas source type, and every
                        // other create scene reports 0.
                        StickerSourceType.CANVAS.source
                    } else {
                        0
                    },
                    null,
                    null,
                    SearchScope.TOP,
                    false
                )
        }
        // This exit is reached even when the request throws, because runCatching holds the error.
        TraceLogger.exit("UnifiedStickerDetailDispatcher@e2c3.handleFavorite\$1\$1")
    }
    TraceLogger.exit("UnifiedStickerDetailDispatcher@e2c3.handleFavorite\$1")
}
