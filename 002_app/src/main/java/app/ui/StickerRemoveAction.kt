/*
 * Update variant naming only the id of the favourite to remove.
 */
package app.ui

data class Remove(val stickerId: String) : FavouriteStickerUpdate()
