/*
 * Binds one nearby-place card in a list: the cover image, the name, a score-and-category line, and
 * the distance text and icon. View references and the click and exposure listeners are set once in
 * onItemViewCreated; onBindItemView then refills those same views for each item, so every field it
 * touches must be reset or overwritten to avoid showing a previous item. For the score line,
 * ScoreResolver turns recommendScore into a state. The empty and hidden states show only the
 * category; the star state hands off to ScoreTextBinder. The rating state, and the path taken when
 * the score view is missing, build a styled text of star icon, formatted reviewScore, a " · "
 * separator and the category.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2.cell

import app.ui.AttrResolver
import app.ui.CharSequenceUtils2
import app.ui.CollectInfoConfig
import app.ui.CollectInfoParser
import app.ui.DiggCountFormatter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams
import app.ui.ImageConfig4
import app.ui.ImageFallback
import app.ui.ImageLoadRequest
import app.ui.ImagePriority
import app.ui.ImageRoundingConfig
import app.ui.ImageSizeBinder
import app.ui.LayoutSizeUtils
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
import app.ui.ViewUtils
import app.ui.ViewVisibility3
import app.ui.ViewVisibilityApplier
import app.ui.VisibilityMode
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import app.listeners.ViewLambda
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class PoiNearbyV2NormalCardCell : PowerCell<PoiCellModel>() {

    var coverImageView: SmartImageView? = null
    var distanceIconView: TuxIconView? = null
    var distanceTextView: TuxTextView? = null
    var nameTextView: TuxTextView? = null
    var scoreTextView: TuxTextView? = null

    /**
     * A null noRating counts as rated; only true suppresses the score. Only the exact strings "0"
     * and "0.0" count as zero, so "4.5" passes and "0.0" does not.
     */
    fun hasReviewScore(card: PoiGeneralCard): Boolean {
        return card.noRating != true &&
            StringUtils4.hasContent(card.reviewScore) &&
            card.reviewScore != "0" &&
            card.reviewScore != "0.0"
    }

    /**
     * attachToRoot is false because the list attaches the item view itself.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(
            ViewUtils.layoutInflaterOf(parent.context),
            R.layout.eap,
            parent,
            false
        )
    }

    /**
     * Runs once per item view; the lookups and listeners set here are reused by every later
     * onBindItemView.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        coverImageView = itemView.findViewById(R.id.s1k)
        distanceIconView = itemView.findViewById(R.id.s1i)
        distanceTextView = itemView.findViewById(R.id.s1h)
        nameTextView = itemView.findViewById(R.id.s1n)
        scoreTextView = itemView.findViewById(R.id.s1l)
        ViewUtils.doOnClick(ViewLambda(this, 44), itemView)
        ViewListenerUtils.setExposureListener(itemView, AwS559S0100000_25_I1(this, 1047))
    }

    override fun onBindItemView(item: PoiCellModel) {
        val imageRequest = ImageLoadRequest(
            "poi_detail",
            "poi_detail_nearby_v2",
            ImageConfig4(
                itemView.context,
                ImageFallback.FALLBACK_26_PX,
                ImageRoundingConfig(DpConverter.dp(8)),
                null
            )
        )
        // A null card or cover image still builds a request from whatever toImageModel returns for
        // null.
        val requestBuilder = imageRequest.load(UrlModelConverter.toImageModel(item.card?.coverImg))
        requestBuilder.options.bindContext(itemView.context)
        // Target size comes from the cover view's layout params, with orZero turning a missing
        // view or params into 0.
        ImageSizeBinder.bindSize(
            requestBuilder,
            itemView.context,
            LayoutSizeUtils.orZero(coverImageView?.layoutParams?.width),
            LayoutSizeUtils.orZero(coverImageView?.layoutParams?.height),
            DimenUtils.roundToPx(DpConverter.dp(26)),
            DimenUtils.roundToPx(DpConverter.dp(26))
        )
        // Falls back to 0 for each side when the cover view or its layout params are null.
        requestBuilder.resize(coverImageView?.layoutParams?.width ?: 0, coverImageView?.layoutParams?.height ?: 0)
        requestBuilder.options.priority = ImagePriority.HIGH
        requestBuilder.into(coverImageView)
        // execute comes last, after the target view and priority are set on the builder.
        requestBuilder.execute()
        nameTextView?.text = item.card?.poiName

        // Cleared first so a reused cell shows no stale score when card is null and nothing below
        // writes the text.
        scoreTextView?.text = ""
        item.card?.let { card ->
            val recommendScore = card.recommendScore
            // A blank poiId becomes null before it reaches ScoreTextBinder.
            val poiId = card.poiId?.takeIf { it.isNotBlank() }
            val markerCategory = card.categoryForMarker
            val collectInfo = recommendScore?.collectInfo
            val view = scoreTextView
            val collectConfig = CollectInfoConfig
            val text = LinkedHashMap<String, String>()
            // Collect info is parsed into an insertion-ordered map; entries with empty values are
            // dropped from the tracking params below.
            CollectInfoParser.parseInto(collectInfo, text)
            val trackParams = EventParams(
                "poi_detail_page",
                "",
                text.filterValues { it.isNotEmpty() }
            )
            val visibilityMode = VisibilityMode.GONE
            val targets = emptyList<View?>()

            if (view != null) {
                // Both the relative and the absolute drawable slots are cleared, so a star from a
                // previous bind does not linger; only the rating path adds one back.
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                when (val scoreState = ScoreResolver.resolve(recommendScore)) {
                    is ScoreStateEmpty -> {
                        targets.forEach { v ->
                            if (v != null) ViewUtils.setViewVisibility(View.GONE, v)
                        }
                        targets.forEach { v ->
                            if (v != null) ViewUtils.setViewVisibility(View.GONE, v)
                        }
                        ViewVisibilityApplier.apply(view, visibilityMode)
                        // With no score to show, the view displays the category if there is one
                        // and is removed from layout otherwise.
                        if (!StringUtils4.hasContent(markerCategory)) {
                            ViewUtils.setVisibilityCompat(view, View.GONE)
                        } else {
                            AttrResolver.resolveColor(R.attr.a2c, itemView.context)?.let { view.setTextColor(it) }
                            view.text = markerCategory
                            ViewUtils.setVisibilityCompat(view, View.VISIBLE)
                        }
                    }
                    ScoreStateHidden -> {
                        targets.forEach { v ->
                            if (v != null) ViewUtils.setViewVisibility(View.GONE, v)
                        }
                        targets.forEach { v ->
                            if (v != null) ViewUtils.setViewVisibility(View.GONE, v)
                        }
                        ViewVisibilityApplier.apply(view, visibilityMode)
                        // Same outcome as the empty state: category text if present, otherwise
                        // GONE.
                        if (!StringUtils4.hasContent(markerCategory)) {
                            ViewUtils.setVisibilityCompat(view, View.GONE)
                        } else {
                            AttrResolver.resolveColor(R.attr.a2c, itemView.context)?.let { view.setTextColor(it) }
                            view.text = markerCategory
                            ViewUtils.setVisibilityCompat(view, View.VISIBLE)
                        }
                    }
                    is ScoreStateStar -> {
                        targets.forEach { v ->
                            if (v != null) ViewUtils.setViewVisibility(View.GONE, v)
                        }
                        // The view is made visible before the binder fills it, and the text colour
                        // is applied after the binder returns.
                        ViewUtils.setVisibilityCompat(view, View.VISIBLE)
                        ScoreTextBinder.bind(
                            view,
                            scoreState.value,
                            collectConfig,
                            markerCategory,
                            trackParams,
                            poiId
                        )
                        AttrResolver.resolveColor(R.attr.a2c, itemView.context)?.let { view.setTextColor(it) }
                    }
                    // Builds "score · category". Examples: score and category give formatted
                    // score, " · ", category; only a category gives just the category; neither
                    // leaves the text empty, and the view is hidden.
                    RatingScoreType -> {
                        val context = itemView.context
                        val scoreText = SpannableStringBuilder()
                        val iconDrawable = TuxIconParams().apply {
                            iconRes = R.raw.icon_star_fill
                            width = DimenUtils.roundToPx(DpConverter.dp(12))
                            height = DimenUtils.roundToPx(DpConverter.dp(12))
                            tintAttr = R.attr.oa
                        }.build(context)
                        if (hasReviewScore(card)) {
                            // setCompoundDrawablesWithIntrinsicBounds uses absolute left and
                            // right, so in RTL the star goes in the right slot to stay on the
                            // reading-start side.
                            if (RtlUtils3.isRtl()) {
                                scoreTextView?.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, iconDrawable, null
                                )
                            } else {
                                scoreTextView?.setCompoundDrawablesWithIntrinsicBounds(
                                    iconDrawable, null, null, null
                                )
                            }
                            scoreTextView?.compoundDrawablePadding = DimenUtils.roundToPx(DpConverter.dp(2))

                            // start marks where the score begins, so both spans cover only the
                            // score and not the separator or category appended later.
                            val start = scoreText.length
                            scoreText.append(DiggCountFormatter.format(card.reviewScore))
                            // A failing setSpan is swallowed, so the score still shows, only
                            // without that styling.
                            try {
                                scoreText.setSpan(
                                    TextStyleSpan(72, false), start, scoreText.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            } catch (e: Throwable) {
                            }
                            AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                                try {
                                    scoreText.setSpan(
                                        ForegroundColorSpan(it), start, scoreText.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        if (StringUtils4.hasContent(markerCategory)) {
                            // The separator is added only when a score precedes the category, so
                            // the text never begins with " · ".
                            if (hasReviewScore(card)) {
                                scoreText.append(" · ")
                            }
                            scoreText.append(markerCategory)
                        }
                        // Hidden when neither a score nor a category was appended; otherwise the
                        // built text replaces the "" set earlier.
                        if (!CharSequenceUtils2.hasText(scoreText)) {
                            scoreTextView?.let { ViewUtils.setVisibilityCompat(it, View.GONE) }
                        } else {
                            scoreTextView?.let { ViewUtils.setVisibilityCompat(it, View.VISIBLE) }
                            scoreTextView?.text = scoreText
                            AttrResolver.resolveColor(R.attr.a2c, context)?.let {
                                scoreTextView?.setTextColor(it)
                            }
                        }
                    }
                }
            } else {
                // Reached when scoreTextView is null. The same text is composed as in the rating
                // path, but every view write is a null-safe call.
                val context = itemView.context
                val scoreText = SpannableStringBuilder()
                val iconDrawable = TuxIconParams().apply {
                    iconRes = R.raw.icon_star_fill
                    width = DimenUtils.roundToPx(DpConverter.dp(12))
                    height = DimenUtils.roundToPx(DpConverter.dp(12))
                    tintAttr = R.attr.oa
                }.build(context)
                if (hasReviewScore(card)) {
                    if (RtlUtils3.isRtl()) {
                        scoreTextView?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, iconDrawable, null
                        )
                    } else {
                        scoreTextView?.setCompoundDrawablesWithIntrinsicBounds(
                            iconDrawable, null, null, null
                        )
                    }
                    scoreTextView?.compoundDrawablePadding = DimenUtils.roundToPx(DpConverter.dp(2))

                    val start = scoreText.length
                    scoreText.append(DiggCountFormatter.format(card.reviewScore))
                    try {
                        scoreText.setSpan(
                            TextStyleSpan(72, false), start, scoreText.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                        try {
                            scoreText.setSpan(
                                ForegroundColorSpan(it), start, scoreText.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                    }
                }
                if (StringUtils4.hasContent(markerCategory)) {
                    if (hasReviewScore(card)) {
                        scoreText.append(" · ")
                    }
                    scoreText.append(markerCategory)
                }
                if (!CharSequenceUtils2.hasText(scoreText)) {
                    scoreTextView?.let { ViewUtils.setVisibilityCompat(it, View.GONE) }
                } else {
                    scoreTextView?.let { ViewUtils.setVisibilityCompat(it, View.VISIBLE) }
                    scoreTextView?.text = scoreText
                    AttrResolver.resolveColor(R.attr.a2c, context)?.let {
                        scoreTextView?.setTextColor(it)
                    }
                }
            }
        }

        // An empty but non-null distance is still shown, as empty text.
        val distanceTextStr = item.card?.addressInfo?.distanceContent
        if (distanceTextStr != null) {
            distanceTextView?.text = distanceTextStr
            distanceTextView?.let { ViewVisibility3.show(it) }
        } else {
            // INVISIBLE rather than GONE keeps the distance text's space in the layout when there
            // is no distance.
            distanceTextView?.let { ViewUtils.setViewVisibility(View.INVISIBLE, it) }
        }
        // The icon is set only when the token parses to a result; otherwise distanceIconView keeps
        // what it showed before.
        item.card?.addressInfo?.distanceIcon?.let { iconToken ->
            iconToken.parseDynamicToken(itemView.context)?.let { result ->
                distanceIconView?.setTuxIcon(
                    TuxIconParams().apply {
                        iconRes = result.iconRes
                        tintColor = result.tintColor
                    }
                )
            }
        }
    }

}
