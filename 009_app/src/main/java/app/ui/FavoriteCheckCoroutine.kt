/*
 * Builds a suspend block that asks the sticker store service whether the sticker with the given
 * type and id is already a favorite, and returns that answer between trace calls.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlinx.coroutines.CoroutineScope

fun favoriteCheck(
    stickerId: Long,
    stickerType: Int?
): suspend CoroutineScope.() -> Boolean = {
    TraceLogger.enter("UnifiedStickerDetailViewModel@de60.hydrateActionData\$isAlreadyFavorite\$1\$1\$1")
    val isFavorite = IMStickerApi.Companion.get().imStickerStoreService
        .isFavorite(stickerType!!, stickerId)
    TraceLogger.exit("UnifiedStickerDetailViewModel@de60.hydrateActionData\$isAlreadyFavorite\$1\$1\$1")
    isFavorite
}
