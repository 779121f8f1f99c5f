/*
 * Handles taps on the order footer's price detail entry, debounced to 300 ms. A tap toggles the
 * sheet view model between ORDER_SUMMARY and closed: opening sets the state and reports a
 * click_price_detail event built from SKU context, SKU list, price breakdown and coupon module
 * data, while tapping with the summary showing closes it without reporting. The first tap on a
 * footer also asks the host fragment to preload its assems.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitCashierAbility
import com.ss.android.ugc.aweme.poi.osp.component.PoiOrderSubmitFooterAssem
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import kotlin.jvm.internal.AwS559S0100000_25_I1
import org.json.JSONObject

class PriceDetailClickListener(private val footerAssem: PoiOrderSubmitFooterAssem): DebouncedClickListener(
    300L
){
    override fun onDebouncedClick(view: View?) {
        // A null view or footerAssem's own fast-click check both drop the tap, on top of the 300
        // ms debounce.
        if (view == null || footerAssem.isFastClick()) {
            return
        }

        // The priceDetailClicked flag lives on footerAssem, so the preload runs once per footer
        // instance, not once per tap.
        if (footerAssem.priceDetailClicked.not()) {
            footerAssem.priceDetailClicked = true
            TrackUtils.getFragment(footerAssem)?.let { fragment ->
                fragment.preloadAssems(callback = AwS559S0100000_25_I1(fragment, 1012))
            }
        }

        footerAssem.getSheetViewModel().run {
            // The cast assumes the sheet state is a PriceBreakdownFormatter; any other state type
            // throws ClassCastException.
            val currentSheetType = (getState_2() as PriceBreakdownFormatter).sheetType
            val targetSheetType = SheetState3.ORDER_SUMMARY
            if (currentSheetType != targetSheetType) {
                setState(AwS559S0100000_25_I1(targetSheetType, 989))
                // The host is looked up again for each module; a missing host or module leaves
                // that value null, and the matching fields are skipped or defaulted below.
                val args = AssemViewModelProvider.findHost(footerAssem)
                    ?.getSkuArgs()
                val skuContext = args?.value as SkuContext?
                val poiDetailParams = skuContext?.poiDetailParams
                val skuData = AssemViewModelProvider.findHost(footerAssem)
                    ?.getAsync(ModuleKey<SkuListData>("osp_buy_sku_info"))
                val priceBreakdownData = AssemViewModelProvider.findHost(footerAssem)
                    ?.getAsync(ModuleKey<OrderSummaryData>("osp_footer"))?.let {
                        it.getPriceBreakdownData(
                            AbilityLocator.findAbility(
                                AbilityLocator.getAbilityScope(footerAssem),
                                PoiOrderSubmitCashierAbility::class.java,
                                null
                            )?.getSelectedPoiSku()
                        )
                    }
                val couponData = AssemViewModelProvider.findHost(footerAssem)
                    ?.getAsync(ModuleKey<CouponModuleData>("osp_coupon_module"))
                // Missing POI detail params turn into empty strings and empty maps, so the keys
                // set with put below are still present, as empty strings.
                val poiId = poiDetailParams?.poiId ?: ""
                val poiDetailEnterFrom = poiDetailParams?.poiDetailEnterFrom ?: ""
                val poiDetailEnterMethod = poiDetailParams?.poiDetailEnterMethod ?: ""
                val orderSubmitEnterFrom = poiDetailParams?.enterFrom ?: ""
                val orderSubmitEnterMethod = poiDetailParams?.enterMethod ?: ""
                val collectInfo = poiDetailParams?.collectInfo ?: ""
                val passThroughInfo = poiDetailParams?.passThroughInfo ?: mapOf()
                val trackInfo = poiDetailParams?.trackInfo ?: mapOf()
                val mobMerchantIds = skuData?.mobMerchantIds
                val skuPrice = skuData?.skuPrice
                val couponTrackInfo = couponData?.couponTrackInfo
                val payRequestId = skuContext?.payRequestId ?: ""
                val extraParams = priceBreakdownData?.subPrices
                val pageFinder = PageFinder.via(FragmentFinder.getHostFragment(footerAssem))
                val commonParams = CommonTrackParams.create(3)
                val trackParams = JSONObject()
                for ((key, value) in commonParams) {
                    TrackUtils.putParam(key, value, trackParams)
                }
                for ((key, value) in passThroughInfo) {
                    TrackUtils.putParam(key, value?.toString(), trackParams)
                }
                // JSONObject.put replaces an existing key, so these values win over any same-named
                // entry written from commonParams or passThroughInfo; enter_from is always
                // order_submit_page.
                trackParams.put("poi_id", poiId)
                trackParams.put("enter_from", "order_submit_page")
                trackParams.put("poi_detail_enter_from", poiDetailEnterFrom)
                trackParams.put("poi_detail_enter_method", poiDetailEnterMethod)
                trackParams.put("order_submit_enter_from", orderSubmitEnterFrom)
                trackParams.put("order_submit_enter_method", orderSubmitEnterMethod)
                TrackUtils.putCollectInfo(collectInfo, trackParams)
                for ((key, value) in trackInfo) {
                    TrackUtils.putParam(key, value.toString(), trackParams)
                }
                TrackUtils.putParam("merchant_ids", mobMerchantIds, trackParams)
                skuPrice?.let {
                    TrackUtils.putParam("discount", it.discountNum.toString(), trackParams)
                    TrackUtils.putParam("discount_type", it.discountType, trackParams)
                    TrackUtils.putParam("currency", it.currency, trackParams)
                    TrackUtils.putParam("save_amount", it.saveAmount, trackParams)
                }
                // Each sub-price adds one parameter named by its key, e.g. two sub-prices give two
                // extra keys holding their priceAmount values.
                extraParams?.forEach {
                    TrackUtils.putParam(it.key, it.priceAmount, trackParams)
                }
                TrackUtils.putParam("coupon_info", couponTrackInfo, trackParams)
                // pay_request_id is written last with put, so it overrides any earlier value for
                // that key.
                trackParams.put("pay_request_id", payRequestId)
                EventReporter.report("click_price_detail", trackParams, TrackPageContext(pageFinder))
            } else {
                // A tap while the summary is already open closes it; no event is reported on this
                // path.
                footerAssem.getSheetViewModel().closeSheet(targetSheetType)
            }
        }
    }
}
