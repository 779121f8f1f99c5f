/*
 * Binds one album row in a list, showing the album's name, its media count and a rounded cover
 * taken from the last item in its media list. The cover is requested twice on each bind: once
 * through the image loader at the view's width, and once as a 72dp thumbnail whose request handle
 * is kept in imageRequest. A click anywhere on the row calls the item's own album click handler.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.album

import android.graphics.Bitmap
import android.util.Size
import android.widget.ImageView
import android.widget.TextView

import app.ui.AlbumItem
import app.ui.AvatarImageView
import app.ui.CornerParams
import app.ui.DimenUtils
import app.ui.Disposable
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.LazyInitSetting
import app.ui.ListUtils
import app.ui.MediaPathResolver
import app.ui.RoundOutlineProvider
import app.ui.ThumbnailDecoder
import app.ui.ViewUtils

import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class TakoAlbumCell : PowerCell<AlbumItem>() {
    val coverView by lazy { itemView.findViewById<AvatarImageView>(R.id.e_h) }
    val titleText by lazy { itemView.findViewById<TextView>(R.id.title) }
    val countText by lazy { itemView.findViewById<TextView>(R.id.r5) }

    /**
     * Handle of the latest thumbnail request, replaced on every bind.
     */
    var imageRequest: Disposable? = null

    // A negative value makes the thumbnail size a lazy value instead of a cached field
    val lazyInitMode = LazyInitSetting.mode

    /**
     * Built only when the mode is negative. Both this field and the bind code read the same
     * lazyInitMode, so the non-null assertion at bind time holds.
     */
    val thumbnailSizeLazy = if (lazyInitMode < 0) lazy { Size(
        DimenUtils.roundToInt(DpConverter.dp(72)),
        DimenUtils.roundToInt(DpConverter.dp(72))
    ) } else null
    /**
     * Filled on the first bind when the mode is not negative, then reused by later binds.
     */
    var thumbnailSize: Size? = null

    override val layoutId = R.layout.fv1

    override fun onBindItemView(item: AlbumItem) {
        super.onBindItemView(item)

        coverView.hierarchy.setCornerParams(CornerParams.fromRadius(
            DpConverter.dp(10)
        ))
        coverView.background = GradientDrawableBuilder().run {
            cornerRadius = DpConverter.dp(10)
            colorAttr = R.attr.br
            build(itemView.context)
        }

        titleText.text = item.albumName
        countText.text = item.mediaList.size.toString()

        val lastMedia = ListUtils.lastOrNull(item.mediaList)
        if (lastMedia != null) {
            // A positive layout width is used for both sides, so a width of 200 requests a 200 by
            // 200 image. A wrap or match width requests -1 instead.
            val coverSize = if (coverView.layoutParams.width > 0) {
                coverView.layoutParams.width
            } else {
                -1
            }
            val webpPath =
                MediaPathResolver.resolve(lastMedia.filePath).toString()
            ImageLoader.loadImage(
                coverView,
                webpPath,
                coverSize,
                coverSize,
                Bitmap.Config.ARGB_4444
            )
        }

        coverView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Also decodes a thumbnail of that last item, resolving the URI's path and using an empty
        // path when the URI has none.
        ListUtils.lastOrNull(item.mediaList)?.let {
            imageRequest = ThumbnailDecoder.loadThumbnail(
                coverView,
                it,
                if (lazyInitMode < 0) thumbnailSizeLazy!!.value else (thumbnailSize ?: Size(
                    DimenUtils.roundToInt(DpConverter.dp(72)),
                    DimenUtils.roundToInt(DpConverter.dp(72))
                ).also { size -> thumbnailSize = size })
            ) { uri ->
                MediaPathResolver.resolve(uri.path ?: "")
            }
        }
        coverView.hierarchy.setCornerParams(
            CornerParams.fromRadius(DpConverter.dp(10))
        )
        // Clips the view itself to a 10dp rounded outline, in addition to the corner params set on
        // its hierarchy.
        coverView.outlineProvider = RoundOutlineProvider(DpConverter.dp(10))
        coverView.clipToOutline = true
        ViewUtils.setClickListener({ item.onAlbumClick() }, itemView)
    }
}
