/*
 * Binds a shop performance card: a title, a star-shop badge, a content line, one row per metric,
 * and an optional "learn more" link. Metric rows go into the wao container. On each bind, existing
 * rows are detached and pooled in recycledMetricViews, then taken from that pool before any new
 * row is created. The link URI is built from learnMoreSchema plus tracking values read from the
 * shared PdpViewModel. It is opened with an ACTION_VIEW intent when the wam view is clicked.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import common.CellViewFactory
import common.LazyFactory
import common.ListUtils
import common.MapUtils
import app.ui.OfficialLabelType
import common.SesMetricItemView
import common.SesMetricType
import common.ShopPerfVO
import common.UrlRouter
import common.ViewUtils
import common.ViewVisibility
import java.util.LinkedList
import online.lihon.tiktok.R

class USSESShopPerfVH(view: View?, parent: ViewGroup) : AbsFullSpanVH(
    view ?: CellViewFactory.inflate(parent.context, R.layout.auq, parent, false)
) {
    val pdpViewModel = LazyFactory.create {
        ViewModelProvider(itemView.context as ViewModelStoreOwner).get(PdpViewModel::class.java)
    }
    val recycledMetricViews: LinkedList<SesMetricItemView> = LinkedList()
    val metricIconMap = MapUtils.mapOf(
        SesMetricType.FOUR_STAR_RATING.value to R.raw.icon_star,
        SesMetricType.SHIPS_WITHIN_2_DAYS.value to R.raw.icon_truck_moving_ltr,
        SesMetricType.RESPONDS_WITHIN_24_HOURS.value to R.raw.icon_paperplane
    )

    val statusCallback = LazyFactory.create {
        (itemVO as? ShopPerfVO)?.storeLabels
            ?.any { it.officialLabel?.labelType == OfficialLabelType.STAR_SHOP.value }
    }

    override fun onBind(item: Any) {
        item as ShopPerfVO
        itemView.findViewById<TextView>(R.id.wat).text = item.shopPerformance?.title
        // The badge view is made visible only when a STAR_SHOP label is found. Otherwise this line
        // leaves it as it is.
        item.storeLabels
            ?.firstOrNull { it.officialLabel?.labelType == OfficialLabelType.STAR_SHOP.value }
            ?.let { ViewVisibility.show(itemView.findViewById<View>(R.id.was)) }
        itemView.findViewById<TextView>(R.id.wal).text = item.shopPerformance?.content
        val metrics = item.shopPerformance?.metricsList
        // Both a null metricsList and an empty one hide the whole metrics container.
        if (metrics.isNullOrEmpty()) {
            ViewVisibility.hide(itemView.findViewById<View>(R.id.wao))
        } else {
            ViewVisibility.show(itemView.findViewById<View>(R.id.wao))

            val container = itemView.findViewById<ViewGroup>(R.id.wao)
            // Detach the previous rows and keep them for reuse
            if (container.childCount > 0) {
                with(container) {
                    val recycledViews = recycledMetricViews
                    // Always takes index 0, because detaching a child shifts the rest down.
                    // Children that are not SesMetricItemView are detached but not pooled.
                    while (childCount > 0) {
                        val child = getChildAt(0)
                        ViewUtils.detachFromParent(child, this)
                        if (child is SesMetricItemView) {
                            recycledViews.add(child)
                        }
                    }
                }
            }

            metrics.forEach { metric ->
                val view = ListUtils.removeFirstOrNull(recycledMetricViews) ?: SesMetricItemView(itemView.context)
                val icon = metricIconMap[metric.detailedMetricType]
                val content = metric.content
                // A missing rate counts as 0. For example, rate 85 gives progress 85 / 100f = 0.85
                // and the label "85%".
                val rate = metric.rate ?: 0
                view.sesMetricsItemIconFromXml.setIconRes(icon ?: R.raw.icon_star)
                view.sesMetricsItemDescriptionFromXml.text = content
                view.sesMetricsItemProgressFromXml.setProgress(rate / 100f)
                view.sesMetricsItemRateFromXml.text = buildString {
                    append(rate)
                    append('%')
                }
                // Rows are appended in metricsList order, after the old rows were cleared above.
                container.addView(view)
            }
        }

        item.shopPerformance?.let {
            val learnMoreSchema = it.learnMoreSchema
            // The link is wired only when the schema is non-blank. Its label is shown only when
            // learnMoreText is also non-blank.
            if (!learnMoreSchema.isNullOrBlank()) {
                val learnMoreText = item.shopPerformance?.learnMoreText
                if (!learnMoreText.isNullOrBlank()) {
                    ViewVisibility.show(itemView.findViewById<View>(R.id.wam))
                    itemView.findViewById<TextView>(R.id.wan).text = learnMoreText
                }
                val additionalLogParam = mutableMapOf<String, Any?>()
                val param = (pdpViewModel.value as PdpViewModel).enterParam
                // Falls back to "unknown" when enterParam, its trackParams, or the key is absent.
                additionalLogParam["source_page_type"] =
                    param?.trackParams?.get("source_page_type") ?: "unknown"
                additionalLogParam["enter_from"] = (pdpViewModel.value as PdpViewModel).enterFrom()
                // A null entranceInfo is sent as an empty string.
                additionalLogParam["entrance_info"] = (pdpViewModel.value as PdpViewModel).entranceInfo() ?: ""
                additionalLogParam["product_id"] = (pdpViewModel.value as PdpViewModel).productId
                additionalLogParam["previous_page"] = "product_detail"
                statusCallback.value?.let { additionalLogParam["entrance_selling_point"] = it }

                // The URI is built once per bind and captured by the click listener below. A later
                // bind therefore registers a listener with its own URI.
                val uri = UrlRouter.withParams(learnMoreSchema, additionalLogParam).build().toString()
                ViewUtils.bindClickListener({ view ->
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                }, itemView.findViewById<View>(R.id.wam))
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
