/*
 * Binds one nearby point-of-interest card in a horizontal power list: a cover image, the name, a
 * distance or address line, and a score line. onCreateItemView sizes the cell to the screen width.
 * onItemViewCreated looks up the child views, reads a ChartSourceInfo from the host fragment's tab
 * scope, and attaches exposure and click handling. onBindItemView then fills those views for each
 * item, so it relies on the lookups having run first. For the score line, ScoreResolver's star,
 * hidden and empty states finish inside the when, while the rating state or a missing score view
 * falls through to the review-score text that findTagText helps build.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby.cards

import ui.AttrResolver
import ui.AvatarUrlMapper
import ui.ChartSourceInfo
import ui.DensityUtils
import ui.DimensionUtils
import ui.FragmentTabResolver
import ui.FragmentUtils2
import ui.ImageConfig
import ui.ImageDisplayConfig
import app.ui.ImageFallback
import ui.ImageOptions
import ui.ImageRequestBuilder
import app.ui.ImageRequestOptions
import ui.ImageResultType
import app.ui.ImageRoundingConfig
import ui.ImageScaleType
import ui.LayoutDirectionUtils
import ui.ListItem
import ui.ListUtils2
import ui.NearbyCardItem
import ui.NoWhenBranchError
import app.ui.RatingScoreType
import ui.ScoreColors
import ui.ScoreFormatter
import app.ui.ScoreResolver
import app.ui.ScoreStateEmpty
import app.ui.ScoreStateHidden
import app.ui.ScoreStateStar
import app.ui.ScoreTextBinder
import ui.ScreenSizeUtils
import ui.StringUtils2
import app.ui.TagTypeEnum
import ui.TrackParams4
import ui.ViewExposureUtil
import ui.ViewUtils
import app.ui.ViewVisibilityApplier
import app.ui.VisibilityMode

import listeners.CardClickListener

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.PoiRecommendScore

import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

class NearbyCardCell : PowerCell() {

    var coverImage: SmartImageView? = null
    var nameText: TuxTextView? = null
    var distanceText: TuxTextView? = null
    var scoreText: TuxTextView? = null
    var ratingIcon: TuxIconView? = null
    /**
     * Set in onItemViewCreated from the host fragment's tab scope; stays null when the fragment,
     * tab host or scope cannot be found.
     */
    var chartSource: ChartSourceInfo? = null
    /**
     * Replaced on every bind, so it always holds the item most recently shown by this cell.
     */
    var currentItem: NearbyCardItem? = null

    override val layoutId: Int
        get() = R.layout.e5j

    /**
     * The list must hand this cell only NearbyCardItem values; the non-null cast throws
     * ClassCastException for any other item.
     */
    override fun onBindItemView(u: ListItem) {
        val item = u as NearbyCardItem
        super.onBindItemView(item)
        currentItem = item
        val card = item.card
        val headerImg = card?.poiHeaderImg

        // Cover styling is 10dp rounded corners and a 0.5dp border, with the placeholder colour
        // taken from a theme attribute, or 0 when the view has no context.
        val imageOptions = ImageOptions().apply {
            cornerRadius = DensityUtils.toPx(DimensionUtils.dp(10))
            overlayMode = ImageResultType.BITMAP_ONLY
            placeholderColor = itemView.context?.let {
                AttrResolver.resolve(R.attr.a0p, it)
            } ?: 0
            borderWidth = DensityUtils.toPx(DimensionUtils.dp(0.5))
        }

        val circleOptions = ImageConfig(
            itemView.context,
            ImageFallback.FALLBACK_32_PX,
            ImageRoundingConfig(DimensionUtils.dp(8)),
            null
        )

        val requestBuilder = ImageRequestBuilder(
            "poi_detail",
            "poi_detail_nearby_card_img",
            circleOptions
        )
        // The poiId for the image request is read through the base cell's item property and falls
        // back to an empty string when the card or id is null.
        val boundItem = this.item as NearbyCardItem?
        requestBuilder.requestOptions = ImageRequestOptions(boundItem?.card?.poiId ?: "")
        val requestOptions = requestBuilder.load(AvatarUrlMapper.map(headerImg))
        // The decode size is the screen width by three quarters of it; for example, a 1080 px wide
        // screen requests 1080 x 810. The header in PoiNearbyCardsAssem uses the same 4:3 ratio.
        requestOptions.resize(
            ScreenSizeUtils.width(itemView.context),
            ScreenSizeUtils.width(itemView.context) * 3 / 4
        )

        val displayConfig = ImageDisplayConfig(imageOptions)
        requestOptions.options.displayConfig = displayConfig
        requestOptions.into(coverImage)
        requestOptions.options.setTag("poi_detail_nearby_card")
        requestOptions.options.scaleType = ImageScaleType.CENTER_CROP
        requestOptions.show()

        nameText?.text = item.card?.poiName

        // distanceShowText wins when non-empty; otherwise the formatted address is used, and an
        // empty string when both are missing. For example, a blank distance with address "Main St"
        // shows "Main St".
        distanceText?.text = run {
            val poiDistance = item.card?.poiDistance
            val distTxt = poiDistance?.distanceShowText
            val shownText = if (StringUtils2.isNotEmpty(distTxt)) poiDistance?.distanceShowText else null
            shownText ?: (item.card?.formattedAddress ?: "")
        }

        // Bind the score line
        val scoreModel: PoiRecommendScore? = item.card?.recommendScore
        // Blank ids become null, so the score binder receives either a real id or nothing.
        val poiId = item.card?.poiId?.takeIf { it.isNotBlank() }
        val tagText = findTagText(item)
            ?: (item.card?.categoryName ?: "")
        val collectInfo = scoreModel?.collectInfo
        val msv = scoreText
        val colors = ScoreColors.DEFAULT
        val starViews = listOf(ratingIcon) as List<View?>
        val iconViews = emptyList<View?>()
        // collectInfo is parsed into a map, entries with empty values are dropped, and the rest
        // become tracking params for the poi_detail_page event used by ScoreTextBinder.
        val clickParams = run {
            val paramsMap = mutableMapOf<String, String>()
            FragmentUtils2.parseInto(collectInfo, paramsMap)
            val nonEmpty = paramsMap.filterValues { it.isNotEmpty() }
            TrackParams4(
                "poi_detail_page",
                "",
                nonEmpty
            )
        }
        val zeroScoreMode = VisibilityMode.GONE
        // When the score view is missing, the resolver is skipped entirely and the rating-mode
        // block below runs; that block tolerates null views.
        if (msv != null) {
            msv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            TuxTextView::class.java.let { _ ->
                val d0 = arrayOf<android.graphics.drawable.Drawable?>(null, null, null, null)
                msv.setCompoundDrawablesWithIntrinsicBounds(d0[0], d0[1], d0[2], d0[3])
            }
            // Every resolved state except RatingScoreType returns from the method. The rating
            // block below therefore runs only for that state or when msv is null.
            when (val state = ScoreResolver.resolve(
                scoreModel
            )) {
                is ScoreStateStar -> {
                    // Star state hides the rating icon (8 is View.GONE's value) and lets
                    // ScoreTextBinder write the score with tag, colours, tracking params and poi
                    // id. It then resets the start offset to 0 and applies the theme text colour,
                    // leaving the colour unchanged if the attribute does not resolve.
                    starViews.forEach { if (it != null) ViewUtils.setVisibility(8, it) }
                    ViewUtils.updateVisibility(msv, 0)
                    ScoreTextBinder.bind(
                        msv,
                        state.score,
                        colors,
                        tagText,
                        clickParams,
                        poiId
                    )
                    FragmentUtils2.setRelativeOffsets(
                        msv, 0, null, null, null
                    )
                    AttrResolver.resolve(
                        R.attr.a2c,
                        itemView.context
                    )?.let { msv.setTextColor(it) }
                    return
                }

                is ScoreStateHidden -> {
                    // Hidden and empty states are handled identically. The GONE visibility mode is
                    // applied before the tag text is set, and updateVisibility is then called with
                    // 0, the value of View.VISIBLE.
                    starViews.forEach { if (it != null) ViewUtils.setVisibility(8, it) }
                    iconViews.forEach { if (it != null) ViewUtils.setVisibility(8, it) }
                    ViewVisibilityApplier.applyMode(msv, zeroScoreMode)
                    FragmentUtils2.setRelativeOffsets(
                        msv, 0, null, null, null
                    )
                    AttrResolver.resolve(
                        R.attr.a2c,
                        itemView.context
                    )?.let { msv.setTextColor(it) }
                    msv.text = tagText
                    ViewUtils.updateVisibility(msv, 0)
                    return
                }

                ScoreStateEmpty -> {
                    starViews.forEach { if (it != null) ViewUtils.setVisibility(8, it) }
                    iconViews.forEach { if (it != null) ViewUtils.setVisibility(8, it) }
                    ViewVisibilityApplier.applyMode(msv, zeroScoreMode)
                    FragmentUtils2.setRelativeOffsets(
                        msv, 0, null, null, null
                    )
                    AttrResolver.resolve(
                        R.attr.a2c,
                        itemView.context
                    )?.let { msv.setTextColor(it) }
                    msv.text = tagText
                    ViewUtils.updateVisibility(msv, 0)
                    return
                }

                // RatingScoreType leaves the when without returning, so control continues into the
                // review-score block.
                RatingScoreType -> Unit

                else -> throw NoWhenBranchError()
            }
        }

        // Rating mode: review score with the tag text, or the tag text alone
        val scoreView = scoreText
        if (scoreView != null) {
            ViewUtils.updateVisibility(scoreView, 0)
        }
        val reviewScore = item.card?.reviewScore
        // A review score is shown only when it is non-empty and noRating is not true; a null
        // noRating counts as rated.
        if (StringUtils2.isNotEmpty(reviewScore) && item.card?.noRating != true) {
            val displayScore = ScoreFormatter.format(item.card?.reviewScore)
            val category = findTagText(item)
                ?: (item.card?.categoryName ?: "")
            // For example, if the formatter yields "4.5" and the tag is "Cafe", the text becomes
            // "4.5 · Cafe"; with an empty tag it is just "4.5".
            val displayText = if (StringUtils2.isNotEmpty(category)) {
                "$displayScore \u00b7 $category"
            } else {
                displayScore
            }
            scoreText?.text = displayText
            // With a score, the icon is shown (0) and the text is offset by 2dp to sit beside it.
            // The else branch hides the icon (8) and resets the offset to 0.
            ratingIcon?.let {
                ViewUtils.changeVisibility(it, 0)
            }
            scoreText?.let {
                FragmentUtils2.setRelativeOffsets(
                    it, DensityUtils.toPx(DimensionUtils.dp(2)), null, null, null
                )
            }
        } else {
            ratingIcon?.let {
                ViewUtils.changeVisibility(it, 8)
            }
            scoreText?.let {
                FragmentUtils2.setRelativeOffsets(
                    it, 0, null, null, null
                )
            }
            // Without a usable score, the line shows only the tag text, falling back to the
            // category name, then to an empty string.
            scoreText?.text = findTagText(item)
                ?: (item.card?.categoryName ?: "")
        }
    }

    /**
     * Width is forced to the screen width and height to -2 (WRAP_CONTENT), so each card in the
     * horizontal list spans one screen.
     */
    override fun onCreateItemView(group: ViewGroup): View {
        val view = super.onCreateItemView(group)
        ViewUtils.setLayoutParams(view, ViewGroup.LayoutParams(
            ScreenSizeUtils.width(group.getContext()),
            -2
        ))
        return view
    }
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverImage = itemView.findViewById(R.id.dmz)
        nameText = itemView.findViewById(R.id.dog)
        val ctx = context
        // A null context takes the left-gravity branch.
        if (ctx != null && LayoutDirectionUtils.isRtl(ctx)) {
            nameText?.setGravity(5) // Gravity.RIGHT
        } else {
            nameText?.setGravity(3) // Gravity.LEFT
        }
        distanceText = itemView.findViewById(R.id.dly)
        scoreText = itemView.findViewById(R.id.dn_)

        // Uses the same fragment, tab host and scope chain as PoiNearbyCardsAssem.chartSourceInfo;
        // any missing link leaves chartSource null.
        val fragment = FragmentUtils2.fragmentOf(parent)
        val host = fragment?.let { FragmentTabResolver.resolve(it) }
        val scope = host?.createScope()
        chartSource = if (fragment != null && host != null && scope != null) {
            scope.value as ChartSourceInfo?
        } else null

        itemView.findViewById<android.view.View>(R.id.dof)
        ratingIcon = itemView.findViewById(R.id.kf9)

        // Exposure and click handlers are attached once per created view, not on each bind.
        ViewExposureUtil.bindExposure(itemView, AwS559S0100000_25_I1(this, 982))
        ViewUtils.setClickListener(CardClickListener(this, 189), itemView)
    }

    companion object {
        @JvmField
        val MAX_VALUE_PLACEHOLDER: Int = 0

        /**
         * Returns the first highlight tag's text, else the first poi tag's text, else the text of
         * a hotel-rating poi tag, or null. Callers substitute the category name or "" when it
         * returns null.
         */
        @JvmStatic
        fun findTagText(item: NearbyCardItem): String? {
            // Try highlight tags first
            item.card?.highlightTags?.let { tags ->
                val tag = ListUtils2.firstItem(tags)
                val content = tag?.tagContent?.commonText
                if (content != null) return content
            }
            // Then poi tags
            item.card?.poiTags?.let { tags ->
                val tag = ListUtils2.firstItem(tags)
                val content = tag?.tagContent?.commonText
                if (content != null) return content
            }
            // Then hotel rating tag
            return item.card?.poiTags?.firstOrNull {
                it.tagType == TagTypeEnum.POI_DETAIL_TAG_TYPE_HOTEL_RATING.value
            }?.tagContent?.commonText
        }
    }
}
