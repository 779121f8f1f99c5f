/*
 * Binds one nearby-place card in a list of nearby places. The cell inflates its layout, caches its
 * child views once, and then fills them from the item's card on each bind: a rounded cover image,
 * the place name, a category or score line, and the distance text with its icon. The item's
 * `nearbyTabKey` picks the middle line. "Transport" shows the plain category name; any other tab
 * resolves a score state and writes a rating, the category, or both. Every bind resets the score
 * and category text and the score drawables first, because a reused cell would otherwise keep the
 * previous item's content.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2.cell

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import common.AttrResolver
import app.ui.CharSequenceUtils2
import app.ui.CollectInfoConfig
import common.DefaultScoreTextStyle
import app.ui.DiggCountFormatter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams14
import app.ui.ImageConfig4
import app.ui.ImageFallback
import app.ui.ImageLoadRequest
import app.ui.ImagePriority
import app.ui.ImageRoundingConfig
import app.ui.ImageSizeBinder
import common.NumberUtils
import app.ui.PoiCellModel
import app.ui.RatingScoreType
import app.ui.RtlUtils3
import app.ui.ScoreResolver
import app.ui.ScoreStateEmpty
import app.ui.ScoreStateHidden
import app.ui.ScoreStateStar
import app.ui.ScoreTextBinder
import app.ui.StringUtils4
import app.ui.TextStyleSpan
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.ViewListenerUtils
import common.ViewUtils
import app.ui.ViewVisibility2
import app.ui.ViewVisibility3
import app.ui.ViewVisibilityApplier
import app.ui.VisibilityMode
import online.lihon.tiktok.R

class PoiNearbyV2TransportCell : PowerCell<PoiCellModel>() {
    var poiCoverImage: SmartImageView? = null
    var distanceIconView: TuxIconView? = null
    var distanceText: TuxTextView? = null
    var poiNameText: TuxTextView? = null
    var categoryText: TuxTextView? = null
    var scoreText: TuxTextView? = null

    /**
     * Returns true only when `noRating` is not true (null counts as rated), `reviewScore` is
     * non-empty, and the score is neither exactly "0" nor exactly "0.0". For example, "4.3" passes
     * and "0" fails. Any string other than those two, such as "0.00", still passes.
     */
    fun hasValidReviewScore(card: PoiGeneralCard): Boolean {
        return card.noRating != true && StringUtils4.isNotEmpty(card.reviewScore) &&
            card.reviewScore != "0" && card.reviewScore != "0.0"
    }

    /**
     * Inflates the cell layout against the parent but does not attach it (attachToRoot is false),
     * which is how list cells are normally created; the list attaches the view itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.eaq, parent, false)
        return view
    }

    /**
     * Looks up each child view once and keeps it in the fields, so `onBindItemView` only reads the
     * cached references; a field stays null if its id is missing from the layout.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        poiCoverImage = itemView.findViewById(R.id.s1u)
        itemView.findViewById<View>(R.id.s1t)
        distanceIconView = itemView.findViewById(R.id.s1s)
        distanceText = itemView.findViewById(R.id.s1r)
        poiNameText = itemView.findViewById(R.id.s1y)
        categoryText = itemView.findViewById(R.id.s1w)
        scoreText = itemView.findViewById(R.id.s1q)
        ViewUtils.setOnClick({ }, itemView)
        // The listener returns true, which marks the long press as handled so it does not go on to
        // other handlers.
        ViewListenerUtils.setOnLongClick(itemView) {
            true
        }
    }

    /**
     * Runs on every bind, including when a reused view gets a new item, so each view it touches is
     * explicitly set or reset here.
     */
    override fun onBindItemView(item: PoiCellModel) {
        super.onBindItemView(item)
        val context = itemView.context
        val fallback = ImageFallback.FALLBACK_13_PX
        val radius = DpConverter.dp(8)
        val rounding = ImageRoundingConfig(radius)
        // The decode target comes from the cover view's layout params; `orZero` turns a missing
        // view or missing params into 0.
        val targetSize = Pair(
            NumberUtils.orZero(poiCoverImage?.layoutParams?.width),
            NumberUtils.orZero(poiCoverImage?.layoutParams?.height),
        )
        val imageConfig = ImageConfig4(context, fallback, rounding, targetSize)
        // The two strings are tags passed into the load request; they travel with the request
        // together with the rounding and target-size config.
        val imageRequest = ImageLoadRequest("poi_detail", "poi_detail_nearby_v2", imageConfig)
        val imageBuilder = imageRequest.load(UrlModelConverter.toImageUrl(item.card?.coverImg))
        imageBuilder.options.bindContext(itemView.context)
        // Hands the builder the cover's layout width and height together with two 13dp values
        // converted to pixels.
        ImageSizeBinder.applySize(
            imageBuilder,
            itemView.context,
            NumberUtils.orZero(poiCoverImage?.layoutParams?.width),
            NumberUtils.orZero(poiCoverImage?.layoutParams?.height),
            DimenUtils.toPx(DpConverter.dp(13)),
            DimenUtils.toPx(DpConverter.dp(13)),
        )
        // Resizes to the raw layout-param size, falling back to 0 for each dimension when the view
        // or its params are null.
        imageBuilder.resize(
            poiCoverImage?.layoutParams?.width ?: 0,
            poiCoverImage?.layoutParams?.height ?: 0,
        )
        // The priority is set before `into` and `display`, so it applies to this load; `display`
        // is called only after the target view is set.
        imageBuilder.options.priority = ImagePriority.HIGH
        imageBuilder.into(poiCoverImage)
        imageBuilder.display()

        poiNameText?.text = item.card?.poiName
        // Clears both texts before choosing a branch, so the line hidden in this bind does not
        // keep text from the previous item.
        scoreText?.text = ""
        categoryText?.text = ""
        // In the "Transport" tab the category line shows the plain category name and the score
        // line is gone; every other tab hides the category view and builds the score line instead.
        if (item.card?.nearbyTabKey == "Transport") {
            categoryText?.text = item.card?.categoryName
            ViewVisibility3.visible(categoryText)
            ViewVisibility2.gone(scoreText)
        } else {
            ViewVisibility2.gone(categoryText)
            ViewVisibility3.visible(scoreText)
            val card = item.card
            if (card != null) {
                val recommendScore = card.recommendScore
                // A blank poi id becomes null rather than being passed on as an empty string.
                val poiId = card.poiId?.takeIf { !it.isBlank() }
                val poiCardCategoryName = card.categoryName
                val collectInfo = recommendScore?.collectInfo
                val scoreView = scoreText
                val scoreStyle = DefaultScoreTextStyle
                val collectParams = LinkedHashMap<String, String>()
                // Collect info is parsed into an ordered map, and the copy below drops every entry
                // whose value is an empty string. These event params go only to `ScoreTextBinder`
                // in the star case.
                CollectInfoConfig.parseInto(collectInfo, collectParams)
                // keep only the entries that carry a value
                val eventMap = LinkedHashMap<String, String>()
                for (entry in collectParams.entries) {
                    if (entry.value.length > 0) {
                        eventMap[entry.key] = entry.value
                    }
                }
                val eventParams = EventParams14("poi_detail_page", "", eventMap)
                val hiddenMode = VisibilityMode.GONE
                val hiddenViews = emptyList<View?>()
                if (scoreView != null) {
                    // Clears compound drawables through both the relative and the absolute
                    // setters, so a star added to this reused view in an earlier bind cannot
                    // survive into this one.
                    scoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    scoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // The resolved state picks the rendering. A star state goes to
                    // `ScoreTextBinder`. Hidden and empty states fall back to the category name,
                    // or hide the view when there is none. The rating type builds its own
                    // spannable from the review score and the category.
                    when (val scoreState = ScoreResolver.resolve(recommendScore)) {
                        is ScoreStateStar -> {
                            for (view in hiddenViews) {
                                if (view != null) {
                                    ViewUtils.applyVisibility(8, view)
                                }
                            }
                            // Visibility 0 is Android's VISIBLE value, so the view is shown before
                            // the binder writes the score into it.
                            ViewUtils.setVisibility(scoreView, 0)
                            ScoreTextBinder.bind(scoreView, scoreState.score, scoreStyle, poiCardCategoryName, eventParams, poiId)
                            // The color comes from a theme attribute and is applied only when it
                            // resolves; otherwise the view keeps its current color.
                            val primaryColor = AttrResolver.resolveColor(R.attr.a2c, itemView.context)
                            if (primaryColor != null) {
                                scoreView.setTextColor(primaryColor)
                            }
                        }

                        is ScoreStateHidden -> {
                            for (view in hiddenViews) {
                                if (view != null) {
                                    ViewUtils.applyVisibility(8, view)
                                }
                            }
                            for (view in hiddenViews) {
                                if (view != null) {
                                    ViewUtils.applyVisibility(8, view)
                                }
                            }
                            ViewVisibilityApplier.apply(scoreView, hiddenMode)
                            // With no category name there is nothing to show, so the view is
                            // hidden (8, Android's GONE); otherwise the category name takes its
                            // place.
                            if (!StringUtils4.isNotEmpty(poiCardCategoryName)) {
                                ViewUtils.setVisibility(scoreView, 8)
                            } else {
                                val primaryColor = AttrResolver.resolveColor(R.attr.a2c, itemView.context)
                                if (primaryColor != null) {
                                    scoreView.setTextColor(primaryColor)
                                }
                                scoreView.text = poiCardCategoryName
                                ViewUtils.setVisibility(scoreView, 0)
                            }
                        }

                        ScoreStateEmpty -> {
                            for (view in hiddenViews) {
                                if (view != null) {
                                    ViewUtils.applyVisibility(8, view)
                                }
                            }
                            for (view in hiddenViews) {
                                if (view != null) {
                                    ViewUtils.applyVisibility(8, view)
                                }
                            }
                            ViewVisibilityApplier.apply(scoreView, hiddenMode)
                            // Same fallback as the hidden state: the category name when present,
                            // otherwise the view is gone.
                            if (!StringUtils4.isNotEmpty(poiCardCategoryName)) {
                                ViewUtils.setVisibility(scoreView, 8)
                            } else {
                                val primaryColor = AttrResolver.resolveColor(R.attr.a2c, itemView.context)
                                if (primaryColor != null) {
                                    scoreView.setTextColor(primaryColor)
                                }
                                scoreView.text = poiCardCategoryName
                                ViewUtils.setVisibility(scoreView, 0)
                            }
                        }

                        RatingScoreType -> {
                            val ratingContext = itemView.context
                            if (ratingContext != null) {
                                // Builds a 12dp star icon tinted from a theme attribute; it is
                                // attached only when the review score is valid.
                                val star: TuxIconDrawable = TuxIconParams().apply {
                                    this.iconRes = R.raw.icon_star_fill
                                    this.width = DimenUtils.toPx(DpConverter.dp(12))
                                    this.height = DimenUtils.toPx(DpConverter.dp(12))
                                    this.tintColorAttr = R.attr.oa
                                }.of(ratingContext)

                                // 渲染自定义评分
                                val styledText = SpannableStringBuilder()
                                // The absolute setter is used here, so the star goes on the right
                                // in RTL and on the left otherwise, which puts it at the reading
                                // start in both cases.
                                if (hasValidReviewScore(card)) {
                                    if (RtlUtils3.isRtl()) {
                                        scoreText?.setCompoundDrawablesWithIntrinsicBounds(null, null, star, null)
                                    } else {
                                        scoreText?.setCompoundDrawablesWithIntrinsicBounds(star, null, null, null)
                                    }
                                    scoreText?.compoundDrawablePadding = DimenUtils.toPx(DpConverter.dp(2))
                                    styledText.append(DiggCountFormatter.formatScore(card.reviewScore))
                                    // The length is taken before the category is appended, so both
                                    // spans cover only the score. With score "4.5" and category
                                    // "Bus", length is 3 and the text becomes "4.5 · Bus" with
                                    // spans on 0..3.
                                    val length = styledText.length
                                    val boldSpan = TextStyleSpan(72, false)
                                    try {
                                        // Flag 17 is Android's Spanned.SPAN_INCLUSIVE_EXCLUSIVE. A
                                        // failed setSpan is swallowed, so the score still appears,
                                        // just without that style.
                                        styledText.setSpan(boldSpan, 0, length, 17)
                                    } catch (e: Throwable) {
                                        // span failures are ignored
                                    }
                                    // The score gets its own color as a span, which stays in
                                    // effect over the view text color set further down.
                                    val scoreColor = AttrResolver.resolveColor(R.attr.a2a, ratingContext)
                                    if (scoreColor != null) {
                                        val colorSpan = ForegroundColorSpan(scoreColor)
                                        try {
                                            styledText.setSpan(colorSpan, 0, length, 17)
                                        } catch (e: Throwable) {
                                            // span failures are ignored
                                        }
                                    }
                                }
                                // 分类
                                if (StringUtils4.isNotEmpty(card.categoryName)) {
                                    // 有评分时，则展示
                                    if (hasValidReviewScore(card)) {
                                        // The separator is added only when a score precedes the
                                        // category, so a category alone shows without a leading
                                        // dot.
                                        styledText.append(" · ")
                                    }
                                    styledText.append(card.categoryName)
                                }

                                // When neither score nor category produced any text the line is
                                // hidden (8); otherwise the built text is shown with the primary
                                // color as its base.
                                if (CharSequenceUtils2.isNotEmpty(styledText)) {
                                    scoreText?.let { ViewUtils.setVisibility(it, 0) }
                                    scoreText?.text = styledText
                                    val primaryColor = AttrResolver.resolveColor(R.attr.a2c, ratingContext)
                                    if (primaryColor != null) {
                                        scoreText?.setTextColor(primaryColor)
                                    }
                                } else {
                                    scoreText?.let { ViewUtils.setVisibility(it, 8) }
                                }
                            }
                        }
                    }
                } else {
                    // Builds the same score-and-category text as the rating case, writing straight
                    // to `scoreText` through null-safe calls.
                    val ratingContext = itemView.context
                    if (ratingContext != null) {
                        val star: TuxIconDrawable = TuxIconParams().apply {
                            this.iconRes = R.raw.icon_star_fill
                            this.width = DimenUtils.toPx(DpConverter.dp(12))
                            this.height = DimenUtils.toPx(DpConverter.dp(12))
                            this.tintColorAttr = R.attr.oa
                        }.of(ratingContext)

                        val styledText = SpannableStringBuilder()
                        // The star goes on the right in RTL and on the left otherwise, and its
                        // padding is set only when a valid score exists.
                        if (hasValidReviewScore(card)) {
                            if (RtlUtils3.isRtl()) {
                                scoreText?.setCompoundDrawablesWithIntrinsicBounds(null, null, star, null)
                            } else {
                                scoreText?.setCompoundDrawablesWithIntrinsicBounds(star, null, null, null)
                            }
                            scoreText?.compoundDrawablePadding = DimenUtils.toPx(DpConverter.dp(2))
                            styledText.append(DiggCountFormatter.formatScore(card.reviewScore))
                            // As in the rating case, this length fixes the span range to the score
                            // characters alone, before any category is appended.
                            val length = styledText.length
                            val boldSpan = TextStyleSpan(72, false)
                            try {
                                styledText.setSpan(boldSpan, 0, length, 17)
                            } catch (e: Throwable) {
                                // span failures are ignored
                            }
                            val scoreColor = AttrResolver.resolveColor(R.attr.a2a, ratingContext)
                            if (scoreColor != null) {
                                val colorSpan = ForegroundColorSpan(scoreColor)
                                try {
                                    styledText.setSpan(colorSpan, 0, length, 17)
                                } catch (e: Throwable) {
                                    // span failures are ignored
                                }
                            }
                        }
                        if (StringUtils4.isNotEmpty(card.categoryName)) {
                            if (hasValidReviewScore(card)) {
                                styledText.append(" · ")
                            }
                            styledText.append(card.categoryName)
                        }

                        // With no text the line is set to 8 (GONE); otherwise it is shown and
                        // colored from the primary theme attribute.
                        if (!CharSequenceUtils2.isNotEmpty(styledText)) {
                            scoreText?.let { ViewUtils.setVisibility(it, 8) }
                        } else {
                            scoreText?.let { ViewUtils.setVisibility(it, 0) }
                            scoreText?.text = styledText
                            val primaryColor = AttrResolver.resolveColor(R.attr.a2c, ratingContext)
                            if (primaryColor != null) {
                                scoreText?.setTextColor(primaryColor)
                            }
                        }
                    }
                }
            }
        }
        val distanceContent = item.card?.addressInfo?.distanceContent
        // Only null hides the distance. A non-null value, even an empty one, is written and shown.
        if (distanceContent != null) {
            distanceText?.text = distanceContent
            distanceText?.let { ViewVisibility3.visible(it) }
        } else {
            // Uses 4, Android's INVISIBLE value, so the distance view keeps its space in the
            // layout instead of collapsing like the gone score line.
            distanceText?.let { ViewUtils.applyVisibility(4, it) }
        }

        item.card?.addressInfo?.distanceIcon?.let { icon ->
            val token = icon.parseDynamicToken(itemView.context) ?: return@let
            distanceIconView?.setTuxIcon(
                TuxIconParams().apply {
                    // Only the icon resource and the tint color are copied from the token; size
                    // comes from the view's defaults.
                    this.iconRes = token.iconRes
                    this.tintColor = token.tintColor
                },
            )
        }
    }
}
