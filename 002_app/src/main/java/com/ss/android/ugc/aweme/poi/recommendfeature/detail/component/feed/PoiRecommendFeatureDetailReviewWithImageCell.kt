/*
 * Shows one review with a cover image as a feed cell and opens a gallery of the review's images
 * when the cell or avatar is tapped. onItemViewCreated caches the child views and registers show
 * tracking. onBindItemView sizes the cover to half the usable screen width, with a height that
 * follows the cover's aspect ratio, loads it with rounded corners and a thin border, and then
 * fills the rating, text, avatar and nickname. openReviewGallery reports the click, gathers one
 * URL per review image, and routes to the preview page with those URLs, a start index, the origin
 * view's position and the review data.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed

import app.ui.AttrResolver
import app.ui.AvatarView
import app.ui.DeviceInfoHelper
import app.ui.DpConverter
import app.ui.FragmentUtils
import app.ui.ImageDisplayOptions
import app.ui.ImageExtraConfig
import app.ui.ImageFallback
import app.ui.ImageOriginPos
import app.ui.ImageRequestFactory
import app.ui.ImageRequestOptions
import app.ui.ImageRounding
import app.ui.ImageRoundingConfig
import app.ui.ImageScaleType
import app.ui.OverlayMode
import app.ui.PageParamsUtils
import app.ui.PoiCommonParamsProvider
import app.ui.PoiRecommendFeatureDetailReviewWithImageItem
import app.ui.PoiReviewTracker
import app.ui.ReviewRatingBar
import app.ui.StringUtils
import app.ui.UrlListUtils
import app.ui.UrlModelConverter
import app.ui.ViewListenerUtils
import app.ui.onGone
import app.ui.onVisible
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryActivity
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryData
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryMobData

import java.util.Locale

class PoiRecommendFeatureDetailReviewWithImageCell : PowerCell<PoiRecommendFeatureDetailReviewWithImageItem>() {

    /**
     * Set once in onItemViewCreated; a null view is skipped wherever it is used.
     */
    @JvmField
    var coverImage: SmartImageView? = null
    @JvmField
    var ratingBar: ReviewRatingBar? = null
    @JvmField
    var ratingText: TuxTextView? = null
    @JvmField
    var contentText: TuxTextView? = null
    @JvmField
    var avatarView: AvatarView? = null
    @JvmField
    var nicknameText: TuxTextView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(
            online.lihon.tiktok.R.layout.ecj,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverImage = itemView.findViewById(online.lihon.tiktok.R.id.s7k)
        ratingBar = itemView.findViewById(online.lihon.tiktok.R.id.s7r)
        ratingText = itemView.findViewById(online.lihon.tiktok.R.id.s7t)
        contentText = itemView.findViewById(online.lihon.tiktok.R.id.s7u)
        avatarView = itemView.findViewById(online.lihon.tiktok.R.id.s7v)
        nicknameText = itemView.findViewById(online.lihon.tiktok.R.id.s7w)

        ViewListenerUtils.doOnShow(itemView) {
            PoiReviewTracker.reportCellShow(this)
        }
    }

    fun openReviewGallery(item: PoiRecommendFeatureDetailReviewWithImageItem) {
        val fragment = FragmentUtils.findFragment(this)

        // The crop cover's URI is reported as the clicked URL, with "picture" as the click type.
        val clickUrl = item.data.cropAwemeCover?.uri
        PoiReviewTracker.reportReviewClick(
            fragment,
            itemView,
            item.data,
            "picture",
            bindingAdapterPosition.toString(),
            clickUrl
        )

        val context = itemView.context ?: return
        val review = item.data.review ?: return
        // Each image adds the first entry of its origin URL list. Images that yield an empty URL
        // are dropped, so list positions can differ from the positions in review.content.images.
        val imageList = ArrayList<String?>()
        review.content?.images?.forEach { image ->
            val url = image?.originImage?.urlList
                ?.let { list -> UrlListUtils.pickFirst(list) }
            if (StringUtils.isNotEmpty(url)) {
                imageList.add(url)
            }
        }
        // Nothing opens when no usable URL is found, although the click was already reported.
        if (imageList.isEmpty()) return

        // The gallery's origin position is measured from the cover, or from the whole cell if the
        // cover view is absent.
        val originView = coverImage ?: itemView
        // An out-of-range or null index falls back to 0. For example, index 3 with two collected
        // URLs opens at the first image.
        val startIndex = item.data.reviewImageIndex
            ?.takeIf { it in imageList.indices } ?: 0
        val routeBuilder = SmartRouter.buildRoute(
            context,
            "aweme://poi/reviews/preview"
        ).apply {
            withParam("images", imageList)
            withParam("index", startIndex)
            PoiReviewsGalleryActivity._pnsPageId
            withParam("origin_pos", ImageOriginPos.from(originView, imageList))
            withParam(
                "track_params",
                PoiReviewsGalleryMobData("", "", null, null, null, null)
            )
            withParam(
                "reviews_info",
                PoiReviewsGalleryData(
                    review.content,
                    review.author,
                    review.reviewId,
                    review.poiId,
                    review.statistics,
                    review.source,
                    review.isAnonymous(),
                    review.userStatus,
                    review.serverParam,
                    review.content?.text,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null
                )
            )
            // The explicit this@ label is needed because inside apply the receiver is the route
            // builder, not the cell.
            val hostFragment = FragmentUtils.findFragment(this@PoiRecommendFeatureDetailReviewWithImageCell)
            PoiCommonParamsProvider.getCommonMobParams(
                hostFragment?.let { PageParamsUtils.getPageParams(it, null) }
            )?.let {
                withParam("poi_common_mob_params", it)
            }
        }
        routeBuilder.open()
    }

    override fun onBindItemView(item: PoiRecommendFeatureDetailReviewWithImageItem) {
        super.onBindItemView(item)

        val review = item.data.review
        val cropAwemeCover = item.data.cropAwemeCover
        coverImage?.let { image ->
            // Half of the screen width that is left after the feed spacing
            val screenWidth = DeviceInfoHelper.getScreenSize(itemView.context, null).width
            // For example, a 1080 px screen with a 24 px spacing gives (1080 − 24) / 2 = 528 px.
            val availableWidth = screenWidth - PoiRecommendFeatureDetailVideoCell.FEED_HORIZONTAL_SPACING
            val cellWidth = availableWidth / 2
            // Height keeps the cover's aspect ratio, truncated by toInt: a 720×1280 cover gives
            // 528 × 1280 / 720 = 938 px. A null cover, or a missing or non-positive dimension,
            // gives a square cell.
            val cellHeight = cropAwemeCover?.let { cover ->
                val coverWidth = cover.width
                val coverHeight = cover.height
                if (coverWidth != null && coverHeight != null && coverWidth > 0 && coverHeight > 0) {
                    (cellWidth.toFloat() * coverHeight / coverWidth).toInt()
                } else {
                    cellWidth
                }
            } ?: cellWidth
            // The params are written back to the view so the new size takes effect.
            val layoutParams = image.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = cellWidth
            layoutParams.height = cellHeight
            image.layoutParams = layoutParams
            val imageRadius = DpConverter.dpToPx(12)
            // If the attribute does not resolve, the border color falls back to 0, which is a
            // fully transparent ARGB color.
            val defaultColor = AttrResolver.resolveColor(
                online.lihon.tiktok.R.attr.a0q,
                itemView.context
            ) ?: 0
            // The request is built for the computed cell size, so the loaded cover matches the
            // space laid out above.
            val requestOptions = ImageRequestOptions(
                itemView.context,
                ImageFallback.FALLBACK_32_PX,
                ImageRoundingConfig(imageRadius),
                Pair(cellWidth, cellHeight)
            )
            val requestFactory = ImageRequestFactory(
                "poi_recommend_feature_detail",
                "poi_recommend_feature_detail_feed",
                requestOptions
            )
            requestFactory.extraConfig = ImageExtraConfig()
            val request = requestFactory.load(UrlModelConverter.convert(cropAwemeCover))
            request.resize(cellWidth, cellHeight)
            val displayOptions = ImageDisplayOptions().apply {
                cornerRadius = imageRadius
                overlayMode = OverlayMode.BITMAP_ONLY
                borderColor = defaultColor
                borderWidth = DpConverter.dpToPx(0.5)
            }
            val displayParams = request.params
            displayParams.rounding = ImageRounding(displayOptions)
            displayParams.scaleType = ImageScaleType.CENTER_CROP
            request.into(image)
            request.start()
        }

        // A null, zero or negative rating hides the bar and label. A rating of 4.25 shows as "4.3"
        // under the default locale's format.
        val ratingValue = review?.content?.rating?.takeIf { !(it <= 0.0) }
        ratingValue?.let { value ->
            ratingBar?.onVisible()
            ratingBar?.setValue(value.toFloat())
            ratingText?.onVisible()
            ratingText?.text = String.format(Locale.getDefault(), "%.1f", value)
        } ?: run {
            ratingBar?.onGone()
            ratingText?.onGone()
        }

        // Whitespace-only text hides the content view.
        review?.content?.text?.takeIf { !it.isBlank() }?.let { text ->
            contentText?.onVisible()
            contentText?.text = text
        } ?: contentText?.onGone()

        val avatarUrlModel = review?.author?.avatarThumb
        avatarView?.setRemoteSource(UrlModelConverter.convert(avatarUrlModel))

        review?.author?.nickname?.takeIf { it.isNotBlank() }?.let { name ->
            nicknameText?.onVisible()
            nicknameText?.text = name
        } ?: nicknameText?.onGone()

        // Listeners are set again on every bind so a recycled cell opens the gallery of its
        // current item.
        itemView.setOnClickListener {
            openReviewGallery(item)
        }
        avatarView?.setOnClickListener {
            openReviewGallery(item)
        }
    }
}
