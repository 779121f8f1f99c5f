/*
 * Inserts a whole list of favourite stickers into the database in one call.
 */
package app.ui

suspend fun StickersRepoImpl.loadMoreFavouriteStickers(stickers: List<FavouriteStickerEntity>) {
    database.favouriteStickerDao().insertAll(stickers)
}
