/*
 * Builds a suspend block that fetches a single sticker through the sticker store service by scene
 * and id, and returns the first fetched item or null between trace enter and exit calls.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlinx.coroutines.CoroutineScope
import java.util.Collections

fun captionStickerItem(
    stickerScene: Int,
    stickerId: Long?
): suspend CoroutineScope.() -> StickerItem? = {
    TraceLogger.enter("UnifiedStickerDetailViewModel@de60.hydrateCaptionData\$item\$1")
    // Any failure while fetching yields no item
    val item = runCatching {
        // A null result and an empty list both end as null through firstOrNull. A null stickerId
        // is still sent, as the only element of the list.
        IMStickerApi.Companion.get().imStickerStoreService
            .fetchStickerItems(stickerScene, Collections.singletonList(stickerId), null)
            ?.firstOrNull()
    }.getOrNull()
    TraceLogger.exit("UnifiedStickerDetailViewModel@de60.hydrateCaptionData\$item\$1")
    item
}
