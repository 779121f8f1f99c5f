/*
 * Stores a favourite sticker in the database, then emits an add action carrying its sticker item.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

suspend fun StickersRepoImpl.addFavouriteSticker(sticker: FavouriteStickerEntity, stickerItem: StickerItem) {
    database.favouriteStickerDao().insertFavouriteSticker(sticker)
    eventChannel.emit(StickerAddAction(stickerItem))
}
