/*
 * Asks the sticker store service whether the sheet's AI emoji is a favourite. Only when it is does
 * it update the given button on the main dispatcher; otherwise the button is left as it was.
 */
package app.ui

import X.ActionButton2
import X.StickerType2
import X.TraceLogger
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AiMojiDetailSheetFragment.stickerFavButtonCoroutine(button: ActionButton2) {
    TraceLogger.begin("AiMojiDetailSheetFragment@a11b.initCTAV2\$favButton$1\$2")
    val storeService = IMStickerApi.instance.stickerService().getImStickerStoreService()
    // A null mixStudioInfo or materialStickerType falls back to the static AI emoji sticker type.
    val materialType = aiMojiInfo().mixStudioInfo?.materialStickerType
        ?: StickerType2.AIMOJI_STICKER_STATIC.type
    val aimojiId = aiMojiInfo().aimojiId
    // The favourite lookup takes both the material type and the aimoji id.
    val isLiked = storeService.isStickerFavourite(materialType, aimojiId)
    if (isLiked) {
        withContext(Dispatchers.Main) {
            updateFavButtonState(button = button)
        }
    }
    TraceLogger.end("AiMojiDetailSheetFragment@a11b.initCTAV2\$favButton$1\$2")
}
