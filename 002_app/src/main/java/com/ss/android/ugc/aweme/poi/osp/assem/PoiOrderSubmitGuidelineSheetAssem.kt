/*
 * Drives a guideline bottom sheet inside the order-submit page and reports how long it stayed
 * open. onViewCreated wires the close button, starts the sheet hidden, registers a state callback
 * and subscribes to the show and dismiss events of PoiOrderSubmitSheetViewModel; the dismiss event
 * calls closePanel. closePanel collapses the sheet and, if stayStartTime is positive, sends a
 * note_module_stay event built from the host's POI detail params and SKU info, then resets
 * stayStartTime. sheetMode decides how the BottomSheetBehavior and PageFinder are created: lazily
 * by delegates when it is negative, or cached on first use otherwise.
 */
package com.ss.android.ugc.aweme.poi.osp.assem

import android.view.View
import app.ui.ComponentType
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.FeatureFlags52
import app.ui.FragmentUtils4
import app.ui.GuidelineSheetShowAction
import app.ui.MapFactory
import app.ui.NoopComponentMarker
import app.ui.SheetDismissEventKey
import app.ui.SheetShowEventKey
import app.ui.SheetStateCallback
import app.ui.SkuContext
import app.ui.SkuPanelViewHolder
import app.ui.SlashPageHost
import app.ui.SubscribeHelper
import app.ui.ViewBindingDelegate
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.widget.RadiusLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import online.lihon.tiktok.R
import org.json.JSONObject

class PoiOrderSubmitGuidelineSheetAssem : UISlotAssem() {

    private val vm: PoiOrderSubmitViewModel by assemViewModel()

    val sheetViewModel: PoiOrderSubmitSheetViewModel by assemViewModel()

    val viewBinding: SkuPanelViewHolder by ViewBindingDelegate { SkuPanelViewHolder(it) }

    var stayStartTime = 0L

    var pageFinder: PageFinder? = null

    /**
     * This must stay declared above behavior and pageFinderLazy, because their initializers read
     * it during construction. If it were still unset at that point, both would be null, while the
     * getters below would later take the negative branch and fail on !!.
     */
    val sheetMode = FeatureFlags52.oSPEnableNewPage

    override fun ur() = R.layout.eb1

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.bindNoOp(viewBinding.radiusContainer, NoopComponentMarker)
        ViewUtils.bindNoOpClick(View.OnClickListener { closePanel() }, viewBinding.closeButton)
        // 初始隐藏
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // 底部弹窗状态监听
        bottomSheetBehavior.addBottomSheetCallback(SheetStateCallback(this))
        // 订阅sheet控制数据
        SubscribeHelper.selectSubscribe(this, sheetViewModel, SheetShowEventKey, null, GuidelineSheetShowAction(this), 6)
        SubscribeHelper.selectSubscribe(this, sheetViewModel, SheetDismissEventKey, null, { closePanel() }, 6)
    }

    fun closePanel() {
        // 未收起时收起面板，并上报停留时长
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            val host = FragmentUtils4.findFragment(this) as? SlashPageHost
            val poiDetailParams = (host?.sheetContext()?.value as SkuContext?)?.poiDetailParams
            val skuInfo = host?.getAsync(ComponentType("osp_buy_sku_info")) as SkuListData?
            if (stayStartTime > 0) {
                val poiId = poiDetailParams?.poiId.orEmpty()
                val collectInfo = poiDetailParams?.collectInfo.orEmpty()
                val poiDetailEnterFrom = poiDetailParams?.poiDetailEnterFrom.orEmpty()
                val poiDetailEnterMethod = poiDetailParams?.poiDetailEnterMethod.orEmpty()
                val orderSubmitEnterFrom = poiDetailParams?.enterFrom.orEmpty()
                val orderSubmitEnterMethod = poiDetailParams?.enterMethod.orEmpty()

                val trackInfo = poiDetailParams?.trackInfo.orEmpty()
                val passThroughInfo = poiDetailParams?.passThroughInfo.orEmpty()
                // For example, a stayStartTime of 1000 and a current time of 4500 give a stay_time
                // of "3500" milliseconds.
                val stayTime = System.currentTimeMillis() - stayStartTime

                val finder = if (sheetMode < 0) {
                    pageFinderLazy!!.value
                } else {
                    // Built on the first report in this mode and reused for later ones.
                    pageFinder ?: PageFinder.via(FragmentUtils4.findFragment(this)).also { pageFinder = it }
                }

                val commonParams = MapFactory.create(3)
                val report = JSONObject()
                for ((key, value) in commonParams) {
                    FragmentUtils4.putParam(key, value, report)
                }
                for ((key, value) in passThroughInfo) {
                    FragmentUtils4.putParam(key, value?.toString(), report)
                }
                // JSONObject.put replaces existing keys, so these fixed values win over same-named
                // keys added from commonParams or passThroughInfo above.
                report.put("poi_id", poiId)
                report.put("enter_from", "order_submit_page")
                report.put("poi_detail_enter_from", poiDetailEnterFrom)
                report.put("poi_detail_enter_method", poiDetailEnterMethod)
                report.put("order_submit_enter_from", orderSubmitEnterFrom)
                report.put("order_submit_enter_method", orderSubmitEnterMethod)
                FragmentUtils4.putCollectInfo(collectInfo, report)
                for ((key, value) in trackInfo) {
                    FragmentUtils4.putParam(key, value.toString(), report)
                }

                FragmentUtils4.putParam("product_ids", skuInfo?.getMobProductIds(), report)
                FragmentUtils4.putParam("sku_ids", skuInfo?.getMobSkuIds(), report)
                FragmentUtils4.putParam("merchant_ids", skuInfo?.getMobMerchantIds(), report)

                FragmentUtils4.putParam("stay_time", stayTime.toString(), report)
                EventReporter.report("note_module_stay", report, EventCallback(finder))
                stayStartTime = 0
            }
        }
    }

    private var cachedBottomSheetBehavior: BottomSheetBehavior<RadiusLayout>? = null

    private val behavior = if (sheetMode < 0) {
        lazy { BottomSheetBehavior.from(viewBinding.radiusContainer) }
    } else {
        null
    }

    private val pageFinderLazy = if (sheetMode < 0) {
        lazy { PageFinder.via(FragmentUtils4.findFragment(this)) }
    } else {
        null
    }

    /**
     *  生成BottomSheetBehavior -- 底部sheet容器相关属性
     */
    val bottomSheetBehavior: BottomSheetBehavior<RadiusLayout>
        get() {
            if (sheetMode < 0) {
                return behavior!!.value
            }
            // Created from radiusContainer on first access and kept, matching the lazy path used
            // when sheetMode is negative.
            var sheetBehavior = cachedBottomSheetBehavior
            if (sheetBehavior == null) {
                sheetBehavior = BottomSheetBehavior.from(viewBinding.radiusContainer)
                cachedBottomSheetBehavior = sheetBehavior
            }
            return sheetBehavior
        }

}
