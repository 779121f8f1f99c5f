/*
 * Renders one ChartPoi as a card with a cover image, a name, a chart topic, and a rating block.
 * onCreateItemView inflates the card and caches its child views once. onBindItemView then fills
 * those views for each item and sets the card's click handler.
 */
package com.ss.android.ugc.aweme.poi.detail.charts

import X.ImageLoadRequest
import X.ImageRequestOptions
import X.NumberFormatter
import X.PoiCommonUtils
import X.RatingView
import X.UrlModelConverter
import X.ViewInflater
import X.ViewVisibility
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import online.lihon.tiktok.R

class PoiDetailChartsPoiListCell : PowerCell<PoiDetailApi.ChartPoi>() {
    var container: View? = null
    var coverImage: SmartImageView? = null
    var nameView: TuxTextView? = null
    var ratingView: RatingView? = null
    var scoreView: TuxTextView? = null
    var reviewCountView: TuxTextView? = null
    var topicView: TuxTextView? = null

    /**
     * When either preload experiment key is on, the card is inflated through ViewInflater;
     * otherwise it uses a plain LayoutInflater without attaching to the parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View = if (SlashComponentUIPreloadExp.isEnabled("poi_charts_card")
        || SlashComponentUIPreloadExp.isEnabled("poi_tab_charts")
    ) {
        ViewInflater.inflate(parent.context, R.layout.e5l, parent)
    } else {
        LayoutInflater.from(parent.context).inflate(
            R.layout.e5l,
            parent,
            false
        )
    }.apply {
        container = findViewById<View>(R.id.dwn)
        coverImage = findViewById<SmartImageView>(R.id.rzm)
        nameView = findViewById<TuxTextView>(R.id.s17)
        ratingView = findViewById<RatingView>(R.id.trp)
        topicView = findViewById<TuxTextView>(R.id.dwu)
        scoreView = findViewById<TuxTextView>(R.id.ts0)
        reviewCountView = findViewById<TuxTextView>(R.id.ts5)
    }

    override fun onBindItemView(data: PoiDetailApi.ChartPoi) {
        // Only the first image URL is loaded. A null or empty list skips loading and does not
        // clear the image view.
        data.img?.let { urls ->
            val imageUrl = urls.getOrNull(0) ?: return@let
            coverImage?.let { imageView ->
                val request = ImageLoadRequest("poi_detail", "poi_top_picks", null)
                request.options = ImageRequestOptions(data.poiId)
                val builder = request.url(UrlModelConverter.convert(imageUrl))
                builder.config.tag("poi_detail_chart_cell")
                builder.into(imageView)
                builder.load()
            }
        }
        nameView?.text = data.poiName
        topicView?.text = data.chartInfo?.chartTopicName

        // The rating, score and review count are shown only when reviewsInfo has a score;
        // otherwise all three are hidden.
        val rating = data.reviewsInfo?.score
        if (data.reviewsInfo != null && rating != null) {
            ratingView?.let { ViewVisibility.show(it) }
            scoreView?.let { ViewVisibility.show(it) }
            reviewCountView?.let { ViewVisibility.show(it) }
            ratingView?.setValue(rating)
            // Locale.US keeps a dot as the decimal separator, rounded to one place; for example,
            // 4.36 shows as "4.4".
            scoreView?.text = "%.1f".format(Locale.US, rating)
            // A missing totalCount is formatted as 0, and the result is shown in parentheses.
            reviewCountView?.text = "(%s)".format(NumberFormatter.formatCount(data.reviewsInfo?.totalCount ?: 0L))
        } else {
            ratingView?.let { ViewVisibility.hide(it) }
            scoreView?.let { ViewVisibility.hide(it) }
            reviewCountView?.let { ViewVisibility.hide(it) }
        }

        // The click handler is set again on every bind, so it always uses the current item.
        PoiCommonUtils.setOnClick(itemView) {
            SearchGeneralTrackUtils.getTracker(PoiDetailChartsAssem())
                .clickPoiCard(data, true)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
    }
}
