/*
 * Binds one small card in a POI charts list. onViewCreated looks up the card's child views once
 * and puts a click listener on the root. Each onBind, which onBindWithPayloads also calls, stores
 * the card in chartCard and fills the views from its POI: a cover image, the name, a one-decimal
 * score with a review count, and a chart tag. Most steps use safe calls on the view fields, so
 * onViewCreated must run before onBind for anything to appear.
 */
package com.ss.android.ugc.aweme.poi.detail.chartv3.poilist.smallcard

import app.listeners.SheetRunnable
import app.AssemBindable
import app.ui.ChartCardCallback
import app.ui.ChartTagView
import app.ui.ImageRequestBuilder2
import app.ui.ImageRequestOptions
import app.ui.ListUtils3
import app.NumberFormatter
import app.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TabScrollHelper
import app.ui.UrlModelConverter
import app.ui.ViewHolder2
import app.ViewUtils
import app.ui.ViewVisibility2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS390S0200000_25_I1
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import online.lihon.tiktok.R

class PoiDetailChartsV3SmallCardReusedAssem : ReusedUISlotAssem<PoiDetailChartsV3SmallCardReusedAssem>(), AssemBindable {
    /**
     * Holds the last bound card and is replaced on every onBind.
     */
    var chartCard: ChartCardCallback? = null
    var titleView: TuxTextView? = null
    var coverImage: SmartImageView? = null
    var starIcon: TuxIconView? = null
    var scoreView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var labelView: TuxTextView? = null
    var chartTagView: ChartTagView? = null
    var clickArea: ViewGroup? = null

    /**
     * Payloads are ignored, so a partial update runs the full bind again.
     */
    override fun onBindWithPayloads(t: ViewHolder2?, list: MutableList<out Any>) {
        onBind(t)
    }

    override fun dr(): Int {
        return R.layout.e5r
    }

    override fun onRefresh(data: Any?) {
    }

    override fun canBind(az: Any?): Boolean {
        return true
    }


    override fun onBind(data: Any?) {
        // The cast is unchecked, so data must be a ChartCardCallback; null or any other type
        // throws here.
        val chartCard = data as ChartCardCallback
        this.chartCard = chartCard
        val poi = chartCard.getChartPoi()
        if (poi != null) {
            val imgList = poi.img
            if (imgList != null) {
                // Only the first image is used, and a missing or empty list skips the image load.
                val poiImage = ListUtils3.getOrNull(0, imgList) as UrlModel?
                if (poiImage != null) {
                    // The request carries the POI id as its options, and the target is set with
                    // into before load is called.
                    val imageBuilder = ImageRequestBuilder2("poi_detail", "poi_charts_v3", null)
                    imageBuilder.options = ImageRequestOptions(poi.poiId)
                    val loadRequest = imageBuilder.build(UrlModelConverter.convert(poiImage))
                    loadRequest.request.setTag("poi_detail_chart_v3")
                    loadRequest.into(coverImage)
                    loadRequest.load()
                }
            }
        }
        titleView?.setText(chartCard.getChartPoi()?.poiName)
        val poiInfo = chartCard.getChartPoi()
        val pair = poiInfo?.reviewsInfo
        val score = pair?.score
        // The star and the score are hidden or shown together, and only when the POI, its reviews
        // info and the score all exist.
        if (poiInfo == null || pair == null || score == null) {
            starIcon?.let { ViewVisibility2.hide(it) }
            scoreView?.let { ViewVisibility2.hide(it) }
        } else {
            val safeScore: Float = score
            starIcon?.let { ViewVisibility2.show(it) }
            scoreView?.let { ViewVisibility2.show(it) }
            // Locale.US keeps a dot as the decimal separator. For example, a score of 4.56 becomes
            // "4.6", and the parenthesized count follows with no space.
            val s = ViewUtils.formatLocale(Locale.US, "%.1f", *arrayOf(safeScore))
            // getChartPoi is read again here, so the non-null assertions depend on it returning
            // the POI that passed the check above; a missing totalCount shows as 0.
            val b = ViewUtils.format("(%s)", *arrayOf(NumberFormatter.formatCount(chartCard.getChartPoi()!!.reviewsInfo!!.totalCount ?: 0L)))
            scoreView?.setText(StringBuilderUtils.toCharSequence(StringBuilderUtils.newBuilder().append(s).append(b)))
        }

        val poiInfo2 = chartCard.getChartPoi()
        val info = poiInfo2?.getChartInfo()
        val componentName = info?.chartTopicName
        // The tag is hidden when the topic name is missing or StringUtils4.hasText rejects it.
        if (poiInfo2 == null || info == null || componentName == null || !StringUtils4.hasText(componentName)) {
            chartTagView?.let { ViewUtils.setVisibility(it, 8) }
        } else {
            chartTagView?.bind(componentName, 91)
            chartTagView?.let { ViewUtils.setVisibility(it, 0) }
        }
        // A layout listener is registered on every bind with the card just bound.
        clickArea?.let { clickAreaView ->
            TabScrollHelper.bindLayoutListener(clickAreaView, AwS390S0200000_25_I1(this, chartCard, 285))
        }
    }

    override fun unBind() {
    }

    override fun onAttach() {
    }

    /**
     * The references stay null for any id not found in the inflated layout.
     */
    override fun onViewCreated(rootView: View) {
        titleView = rootView.findViewById(R.id.rv2)
        coverImage = rootView.findViewById(R.id.ruz)
        starIcon = rootView.findViewById(R.id.rv5)
        scoreView = rootView.findViewById(R.id.rv4)
        subtitleView = rootView.findViewById(R.id.ruy)
        labelView = rootView.findViewById(R.id.rv0)
        chartTagView = rootView.findViewById(R.id.rv7)
        clickArea = rootView.findViewById(R.id.rv6)
        ViewUtils.bindClickListener(SheetRunnable(this, rootView, 11), rootView)
    }

}
