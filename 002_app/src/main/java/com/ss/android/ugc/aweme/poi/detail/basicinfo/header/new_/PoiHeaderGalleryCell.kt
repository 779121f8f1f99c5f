/*
 * Loads a point-of-interest header gallery image into a full-screen-width, fixed-height image
 * view. The view is looked up once when the item view is created and reused on each bind. On each
 * bind, a feature flag picks one of two loading paths. One path hands a 32 px fallback to the
 * request builder and subscribes ImageCallback. The other sets a stacked-image icon as the view
 * background and subscribes PlaceholderCallback with that same drawable. Both paths tag the
 * request with the POI id from the hosting page's params, when present.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_

import app.ui.DimenUtils
import app.ui.DpConverter
import app.DrawableUtils
import app.FallbackSize
import app.FragmentUtils
import app.ui.GradientDrawableBuilder
import app.ImageCallback
import app.ui.ImageFallback
import app.ui.ImageFeatureFlag
import app.ImageRequestBuilder
import app.ui.ImageRequestOptions
import app.ui.ImageRoundingConfig
import app.ImageSizeHelper
import app.PlaceholderCallback
import app.ui.PoiDetailParams
import app.PoiHeaderGalleryItem
import app.RoundUtils
import app.SlashPageHostUtils
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ViewClickUtils
import app.assemViewModel
import app.bindExposure

import android.graphics.drawable.LayerDrawable

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel

import online.lihon.tiktok.R

class PoiHeaderGalleryCell :
    PowerCell<PoiHeaderGalleryItem>() {

    private val poiDetailHeaderVm: PoiDetailInfoViewModel by assemViewModel()

    @JvmField
    var galleryImage: SmartImageView? = null

    override fun getLayoutId(): Int = R.layout.poi_header_gallery_cell

    override fun onBindItemView(data: PoiHeaderGalleryItem) {
        super.onBindItemView(data)
        if (ImageFeatureFlag.isEnabled()) {
            // With no context, nothing is requested or drawn in this branch.
            itemView.context?.let { ctx ->
                val poiParams = FragmentUtils.findFragment(this)
                    ?.let { SlashPageHostUtils.getHost(it) }
                    ?.poiParamsHolder()?.value as PoiDetailParams?

                val requestBuilder = ImageRequestBuilder(
                    "poi_detail",
                    "poi_detail_header_album",
                    ImageFallback(itemView.context, FallbackSize.FALLBACK_32_PX, ImageRoundingConfig(0f), null)
                )
                requestBuilder.options = ImageRequestOptions(poiParams?.id)
                val imageRequest = requestBuilder.build(UrlModelConverter.toUrlModel(data.pictureAlbum))
                // Target size is the screen width by IMAGE_HEIGHT_DP in pixels; for example, 200
                // dp on a density-3 screen gives 600 px height.
                ImageSizeHelper.applySize(
                    imageRequest,
                    DimenUtils.getScreenWidth(ctx),
                    DimenUtils.dp2px(PoiHeaderGalleryAssem.IMAGE_HEIGHT_DP, ctx).toInt()
                )
                imageRequest.into(galleryImage)
                imageRequest.pipeline.subscribe(ImageCallback(this))
            }
        } else {
            itemView.context?.let { ctx ->
                // Stacked-image icon over a plain background, shown while the album loads
                val placeholder: LayerDrawable = DrawableUtils.layer(
                    TuxIconParams().apply {
                        iconRes = R.raw.icon_image_stack_fill
                        tintColorAttr = R.attr.galleryPlaceholderIconColor
                        // 56 dp becomes 112 px at density 2 after rounding.
                        width = RoundUtils.round(DpConverter.dpToPx(56))
                        height = RoundUtils.round(DpConverter.dpToPx(56))
                    }.build(ctx) as TuxIconDrawable,
                    GradientDrawableBuilder().apply { colorAttr = R.attr.galleryPlaceholderBackgroundColor }.build(ctx)
                )
                // Set as the background before the request starts, so it shows behind the view
                // until the image arrives.
                galleryImage?.background = placeholder
                val poiParams = FragmentUtils.findFragment(this)
                    ?.let { SlashPageHostUtils.getHost(it) }
                    ?.poiParamsHolder()?.value as PoiDetailParams?

                val requestBuilder = ImageRequestBuilder("poi_detail", "poi_detail_header_album", null)
                requestBuilder.options = ImageRequestOptions(poiParams?.id)
                val imageRequest = requestBuilder.build(UrlModelConverter.toUrlModel(data.pictureAlbum))
                ImageSizeHelper.applySize(
                    imageRequest,
                    DimenUtils.getScreenWidth(ctx),
                    DimenUtils.dp2px(PoiHeaderGalleryAssem.IMAGE_HEIGHT_DP, ctx).toInt()
                )
                imageRequest.into(galleryImage)
                // The callback gets the same drawable object that is now the view's background.
                imageRequest.pipeline.subscribe(PlaceholderCallback(this, placeholder))
            }

        }

        galleryImage?.let { view ->
            ViewClickUtils.setOnClickListener({
            }, view)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // Must run before any bind, since onBindItemView reads this field.
        galleryImage = itemView.findViewById(R.id.poi_header_gallery_image)
        itemView.bindExposure {
        }
    }
}
