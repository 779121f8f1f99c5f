/*
 * Saves remote sticker set infos from the response, then marks added sets refreshed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetListResponse

/**
 * 处理远程已有的表情包
 */
suspend fun StickersRepoImpl.refreshAddedStickerSets(response: StickerSetListResponse) {
    response.stickerSetInfoList?.let { saveStickerSetInfos(it) }
    // Set even when the response list is null.
    addedStickerSetsRefreshed = true
}
