/*
 * Binds one chart card inside the horizontal list: its tab name, up to three POI rows and a "view
 * all" entry. onBind stores the ChartCardModel and the tracking params. The exposure and click
 * listeners set up in onViewCreated all go through reportClick, which relies on that stored model.
 * reportClick opens the charts page and reports the event with params taken from the
 * IPoiDetailChartsAbility that the parent assem registered; onBind uses the same ability for the
 * POI id. The flag in PoiSessionConfig decides how the session holder is found.
 */
package com.ss.android.ugc.aweme.poi.detail.chartv3.horizontallist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AssemBindable
import app.ui.BtmIdBuilder
import app.ui.ChartCardModel
import app.ui.ChartPoiItemModel
import app.ui.ChartPoiItemModelType2
import app.ui.ChartTypeMapper
import app.ui.ChartsReporter
import app.ui.ClickUtils
import app.ui.EventParams
import app.ui.GradientDrawableBuilder
import app.ui.PoiChartsRouter
import app.ui.PoiSessionConfig
import app.ui.PoiSessionIdHolder
import app.ui.PowerItemHolder
import app.ui.ReusedSlotViewBindingDelegate
import app.ui.SpacingDecoration
import app.ui.ViewExposureUtil
import app.ui.abilityScopeOf
import app.ui.detailResponseOf
import app.ui.dp
import app.ui.findAbility
import app.ui.findSource
import app.ui.poiContainerOf
import app.ui.reusedAssemFragmentOf
import app.ui.sourceContextOf
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.detail.charts.IPoiDetailChartsAbility
import com.ss.android.ugc.aweme.poi.detail.chartv3.poilist.PoiDetailChartsV3BigCardPoiCell
import com.ss.android.ugc.aweme.poi.detail.chartv3.poilist.smallcard.PoiDetailChartsV3SmallCardPoiCell
import com.ss.android.ugc.tiktok.poi.databinding.PoiDetailChartsV3CardCellLayoutBinding
import online.lihon.tiktok.R

class PoiDetailChartsV3PageCardReusedAssem: ReusedUISlotAssem<PoiDetailChartsV3PageCardReusedAssem>(), AssemBindable {
    val viewBinding: PoiDetailChartsV3CardCellLayoutBinding by ReusedSlotViewBindingDelegate {
        PoiDetailChartsV3CardCellLayoutBinding.bind(getItemRootView())
    }
    /**
     * The flag is read once at construction. A negative value selects the lazy lookup; any other
     * value caches the holder in sessionHolder on first use.
     */
    private val featureFlag: Int = PoiSessionConfig.enableSessionIdSingleton
    /**
     * sessionLazy is non-null exactly when featureFlag < 0, which is the case where reportClick
     * dereferences it.
     */
    private val sessionLazy: Lazy<PoiSessionIdHolder?>? = if (featureFlag < 0) lazy {
        findSource(sourceContextOf(this), "source_default_key", PoiSessionIdHolder::class.java, null)?.source as PoiSessionIdHolder?
    } else null
    private var sessionHolder: PoiSessionIdHolder? = null
    private var chartModel: ChartCardModel? = null
    private var trackParams: EventParams? = null


    override fun getItemLayoutRes(): Int {
        return R.layout.e5p
    }

    override fun isBindable(data: Any?): Boolean {
        return true
    }

    /**
     * Returns without opening or reporting anything when there is no context, no bound model or no
     * fragment.
     */
    fun reportClick(position: Int?, eventName: String) {
        val currentContext = context ?: return
        if (chartModel == null) {
            return
        }
        val fragment = reusedAssemFragmentOf(this) ?: return
        val sourceInfo = poiContainerOf(fragment)?.getSourceHolder()?.value
        val detailResponse = detailResponseOf(reusedAssemFragmentOf(this))
        val itemView = getItemRootView()
        // The chart type of the bound tab is converted to the int that the router expects.
        val chartType = ChartTypeMapper.toInt(chartModel?.chartTab?.chartType)
        // 开关小于0时使用懒加载的来源，否则缓存首次查到的来源
        val sessionId = if (featureFlag < 0) {
            sessionLazy!!.value?.sessionId
        } else {
            val cached = sessionHolder
            // If the lookup found no holder, the cache stays null and the lookup runs again on the
            // next call.
            if (cached != null) {
                cached.sessionId
            } else {
                val holder = findSource(sourceContextOf(this), "source_default_key", PoiSessionIdHolder::class.java, null)?.source as PoiSessionIdHolder?
                sessionHolder = holder
                holder?.sessionId
            }
        }
        val btmId = BtmIdBuilder.build("c33207.d43239", PageFinder.via(viewBinding.viewAll), null)
        // The source id is passed for both of the first two id arguments, next to the entry group
        // id and the collect info.
        PoiChartsRouter.openChartsPage(
            currentContext,
            itemView,
            sourceInfo?.id,
            sourceInfo?.id,
            sourceInfo?.enterParams?.fromGroupId,
            detailResponse?.collectInfo,
            chartType,
            null,
            sessionId,
            btmId
        )
        // The event params come from the ability registered by the parent chart assem; they are
        // null if no ability is found.
        val eventParams = reusedAssemFragmentOf(this)
            ?.let { findAbility(abilityScopeOf(it, null), IPoiDetailChartsAbility::class.java, null) }
            ?.getEventParams()
        val abilityScope = reusedAssemFragmentOf(this)?.let { abilityScopeOf(it, null) }
        // The position is sent as a string, so 0 becomes "0".
        ChartsReporter.report(eventName, position.toString(), eventParams, abilityScope, PageFinder.via(viewBinding.viewAll))
    }

    override fun onBind(data: Any) {
        val model = data as ChartCardModel
        chartModel = model
        val poiId = reusedAssemFragmentOf(this)
            ?.let { findAbility(abilityScopeOf(it, null), IPoiDetailChartsAbility::class.java, null) }
            ?.getPoiId()
        // The module name is the POI id from the ability, or an empty string when no ability or id
        // is found.
        val params = EventParams(
            "poi_detail_page",
            "aoi_top_header",
            mapOf(
                "ttls_module_name" to (poiId ?: ""),
                "ttls_btn_location" to "top_right"
            )
        )
        trackParams = params
        this.viewBinding.viewAll.setTrackParams(params)
        viewBinding.tabName.text = model.chartTab?.tabName ?: ""
        // Only the first three POIs are shown. With chartUIType 2 each row uses
        // ChartPoiItemModelType2, otherwise ChartPoiItemModel. When the content or its list is
        // null, setItems is not called.
        model.chartContent?.poiInfoList?.take(3)?.let { poiList ->
            val poiInfoList = poiList.map {
                if (model.chartUIType == 2) {
                    ChartPoiItemModelType2(it, model.chartUIType, model.chartTab?.chartType)
                }
                else ChartPoiItemModel(it, model.chartUIType, model.chartTab?.chartType)
            }
            viewBinding.list.state?.setItems(poiInfoList, null)
        }
    }

    override fun onEvent(event: Any?) {

    }


    override fun onViewCreated(bindView: View) {
        // The card background is built from a stroke color attribute and a height of 12 dp.
        viewBinding.cardContainer.background = GradientDrawableBuilder().apply {
            strokeColorAttr = R.attr.a0d
            height = 12.dp
        }.build(bindView.context)
        viewBinding.tabName.text = ""
        viewBinding.viewAll.setTitle(this.context?.getString(2131830617) ?: "")
        val viewAll = viewBinding.viewAll
        // Automatic show reporting is turned off. Instead, the exposure observer sends "show"
        // through reportClick at position 0.
        viewAll.setAutoReportViewAllShow(false)
        ViewExposureUtil.observeShow(viewAll) {
            reportClick(0, "show")
        }

        // The view-all button, the tab name and the container share one debounced handler, and
        // each reports "click" at position 0.
        ClickUtils.setOnDebouncedClick(View.OnClickListener {
            reportClick(0, "click")
        }, viewBinding.viewAll)

        ClickUtils.setOnDebouncedClick(View.OnClickListener {
            reportClick(0, "click")
        }, viewBinding.tabName)

        ClickUtils.setOnDebouncedClick(View.OnClickListener {
            reportClick(0, "click")
        }, viewBinding.container)

        // requestLayout is posted so that it runs after the current layout pass.
        HandlerHook.viewPost(viewBinding.cardContainer, Runnable {
            viewBinding.cardContainer.requestLayout()
        })

        // Both cell types are registered because onBind can produce either model type, depending
        // on chartUIType.
        viewBinding.list.registerType(PoiDetailChartsV3SmallCardPoiCell::class.java)
        viewBinding.list.registerType(PoiDetailChartsV3BigCardPoiCell::class.java)
        viewBinding.list.layoutManager = LinearLayoutManager(this.context)
        // The POI rows scroll vertically, with 32 as the spacing decoration value.
        viewBinding.list.addItemDecoration(SpacingDecoration(32))
        reusedAssemFragmentOf(this)?.let { fragment ->
            findAbility(abilityScopeOf(fragment, null), IPoiDetailChartsAbility::class.java, null)?.let { ability ->
                var avoidCallback: () -> Boolean = {
                    false
                }
                // The callback always returns false. Because setCheckCallback keeps only its first
                // callback, only the first card's callback is stored.
                ability.setCheckCallback(avoidCallback)
            }
        }

    }

    override fun onRecycled() {
    }

    override fun unBind() {
    }

    override fun onPayloadBind(entity: PowerItemHolder, payload: List<Any?>) {
        this.onBind(entity)
    }
}
