/*
 * Update variant carrying the full StickerItem to add to favourites.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class Add(val sticker: StickerItem) : FavouriteStickerUpdate()
