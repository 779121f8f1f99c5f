/*
 * Shows the price summary cell of the order submit sheet and reports exposure events for it. After
 * the layout is initialised, a subscription on the shared sheet view model, narrowed by
 * PriceBreakdownSelector, re-runs trackShow whenever that selection changes. trackShow takes POI
 * entry parameters from the host's page data, merchant ids from the host's stored SKU list, and
 * the price breakdown from the view model state. It sends one order summary event, then one
 * estimated-taxes event for each sub-price that carries a tax modal. The page finder used for
 * reporting is created once and reused, either lazily or on the first call.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSubmitSheetViewModel
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent
import common.AssemConfig
import common.AssemLazyConfigs
import common.AssemSubscriptions
import common.AssemViewModelProvider
import common.CommonTrackParams
import common.ComponentHosts
import common.ComponentTrackUtils
import common.DataKey
import common.EventParamsProvider
import app.ui.EventReporter
import common.IdentityFunction
import common.LazyCardBinding
import common.LazyFactory
import common.LazyInitSettings
import common.LazyValue
import common.PoiOrderSubmitPriceSummaryCellBinding
import app.ui.PriceBreakdownFormatter
import common.PriceBreakdownSelector
import common.SkuContext
import app.ui.ThinDividerStyleHelper
import common.ViewUtils
import online.lihon.tiktok.R
import org.json.JSONObject

class PoiOrderSubmitPriceSummaryAssem : BaseSlashReusedComponent<BaseComponentData>() {

    var cachedPageFinder: PageFinder? = null

    /**
     * Read once per instance; a negative value makes getPageFinder use a LazyValue created at
     * construction instead of the on-demand cachedPageFinder.
     */
    val lazyInitMode: Int = LazyInitSettings.MODE

    val viewBindingDelegate = LazyCardBinding<PoiOrderSubmitPriceSummaryCellBinding> {
        this as ReusedUISlotAssem<*>
    }

    // Only used when lazy initialization is enabled (negative mode)
    val pageFinderLazy: LazyValue<*>? = if (lazyInitMode < 0) {
        // The lambda is deferred, so the fragment lookup runs only on the first getValue call, not
        // while this field initialiser runs.
        LazyFactory.create { PageFinder.via(ComponentTrackUtils.getFragment(this)) }
    } else {
        null
    }

    /**
     * Resolved through the store that AssemViewModelProvider finds for
     * PoiOrderSubmitSheetViewModel, with the class name supplied as its key; trackShow reads its
     * state as a PriceBreakdownFormatter.
     */
    val orderSummaryViewModel: PoiOrderSubmitSheetViewModel by AssemViewModelProvider.lazyViewModel(
        this,
        AssemViewModelProvider.resolveStore(this, PoiOrderSubmitSheetViewModel::class),
        AssemConfig.INSTANCE,
        AssemLazyConfigs.DEFAULT,
        { PoiOrderSubmitSheetViewModel::class.java.name },
        IdentityFunction.INSTANCE,
        null,
        true
    )

    val viewBinding: PoiOrderSubmitPriceSummaryCellBinding
        get() = viewBindingDelegate.getBinding(this) as PoiOrderSubmitPriceSummaryCellBinding

    override fun getLayoutId(): Int = R.layout.eb6

    override fun onBind(data: BaseComponentData) {
        super.onBind(data)
        val layout = viewBinding.priceLayout
        ThinDividerStyleHelper.apply(layout, ComponentHosts.getHost(this), ThinDividerStyleHelper.DEFAULT_STYLE, layout)
    }

    override fun initLayout() {
        super.initLayout()
        // Subscribing here ties the subscription to layout setup; each change of the selected
        // breakdown data calls updatePriceList, which re-sends the show events.
        AssemSubscriptions.selectSubscribe(this, orderSummaryViewModel, PriceBreakdownSelector.INSTANCE) {
            updatePriceList()
        }
    }

    private fun updatePriceList() {
        this.trackShow()
    }

    override fun trackShow() {
        ComponentHosts.markShown(this)
        // If the host or its page data is null, every POI field below falls back to an empty
        // string or an empty map, so the event is still sent, just with blank values.
        val skuContext = ComponentHosts.getHost(this)?.getPageData()?.data as SkuContext?
        val poiParams = skuContext?.poiParams
        val poiId = poiParams?.poiId ?: ""
        val poiDetailEnterFrom = poiParams?.poiDetailEnterFrom ?: ""
        val poiDetailEnterMethod = poiParams?.poiDetailEnterMethod ?: ""
        val pdpEnterFrom = poiParams?.pdpEnterFrom ?: ""
        val pdpEnterMethod = poiParams?.pdpEnterMethod ?: ""
        val collectInfo = poiParams?.collectInfo ?: ""
        val passThroughInfo: Map<String, Any?> = poiParams?.passThroughInfo ?: LinkedHashMap<String, Any>()
        val trackInfo: Map<String, Any?> = poiParams?.trackInfo ?: LinkedHashMap<String, Any>()
        // Merchant ids come from the SKU list the host stored under osp_buy_sku_info and may be
        // null if that entry is missing.
        val mobMerchantIds = (ComponentHosts.getHost(this)
            ?.getData(DataKey("osp_buy_sku_info")) as SkuListData?)?.mobMerchantIds
        val payId = skuContext?.payRequestId ?: ""

        val orderInfo = JSONObject()
        // Sub-prices go in first and the total last, each under its own key: sub-prices
        // subtotal=10.00 and tax=0.80 plus total total=10.80 give three entries, while a null
        // breakdown leaves orderInfo empty.
        val orderData = (orderSummaryViewModel.getState() as PriceBreakdownFormatter).breakdown
        if (orderData != null) {
            orderData.subPrices?.forEach { ComponentTrackUtils.putIfNotNull(it.key, it.priceAmount, orderInfo) }
            orderData.totalPrice?.let { ComponentTrackUtils.putIfNotNull(it.key, it.priceAmount, orderInfo) }
        }
        // Turned into text so the whole breakdown travels as the single string field
        // order_detail_json.
        val orderInfoJson = ViewUtils.toText(orderInfo)

        val finder = getPageFinder()
        // Common parameters are written first and pass-through info next; JSONObject.put replaces
        // earlier values, so the fixed keys below override any same-named entries those loops
        // added.
        val commonParams = CommonTrackParams.build(3)
        val params = JSONObject()
        for ((key, value) in commonParams as LinkedHashMap<*, *>) {
            ComponentTrackUtils.putIfNotNull(key as String, value as String?, params)
        }
        for ((key, value) in passThroughInfo) {
            ComponentTrackUtils.putIfNotNull(key, value?.toString(), params)
        }
        params.put("poi_id", poiId)
        params.put("current_page", "ttls_osp_page")
        params.put("enter_from", "order_submit_page")
        params.put("poi_detail_enter_from", poiDetailEnterFrom)
        params.put("poi_detail_enter_method", poiDetailEnterMethod)
        params.put("pdp_enter_from", pdpEnterFrom)
        params.put("pdp_enter_method", pdpEnterMethod)
        ComponentTrackUtils.putCollectInfo(collectInfo, params)
        for ((key, value) in trackInfo) {
            ComponentTrackUtils.putIfNotNull(key, value.toString(), params)
        }
        ComponentTrackUtils.putIfNotNull("merchant_ids", mobMerchantIds, params)
        params.put("pay_request_id", payId)
        params.put("order_detail_json", orderInfoJson)
        // The EventParamsProvider wraps the page finder so the reporter can link the event to the
        // current page.
        EventReporter.reportJson("ttls_transaction_order_summary_show", params, EventParamsProvider(finder))

        (orderSummaryViewModel.getState() as PriceBreakdownFormatter).breakdown?.subPrices
            ?.filter { it.estimatedTaxesModal != null }
            ?.forEach { priceItem ->
                val taxPoiId = poiParams?.poiId ?: ""
                val taxPoiDetailEnterFrom = poiParams?.poiDetailEnterFrom ?: ""
                val taxPoiDetailEnterMethod = poiParams?.poiDetailEnterMethod ?: ""
                val taxPdpEnterFrom = poiParams?.pdpEnterFrom ?: ""
                val taxPdpEnterMethod = poiParams?.pdpEnterMethod ?: ""
                val taxCollectInfo = poiParams?.collectInfo ?: ""
                val taxPassThroughInfo: Map<String, Any?> = poiParams?.passThroughInfo ?: LinkedHashMap<String, Any>()
                val taxTrackInfo: Map<String, Any?> = poiParams?.trackInfo ?: LinkedHashMap<String, Any>()
                val taxMerchantIds = (ComponentHosts.getHost(this)
                    ?.getData(DataKey("osp_buy_sku_info")) as SkuListData?)?.mobMerchantIds
                val taxPayId = skuContext?.payRequestId ?: ""
                // Each sub-price with an estimatedTaxesModal yields its own event carrying the
                // same POI and page fields as the summary event plus this item's amount, which is
                // empty when priceAmount is null; two such items send two events, and none sends
                // nothing.
                val estimatedTaxes = priceItem.priceAmount ?: ""

                val taxFinder = getPageFinder()
                val taxCommonParams = CommonTrackParams.build(3)
                val taxParams = JSONObject()
                for ((key, value) in taxCommonParams as LinkedHashMap<*, *>) {
                    ComponentTrackUtils.putIfNotNull(key as String, value as String?, taxParams)
                }
                for ((key, value) in taxPassThroughInfo) {
                    ComponentTrackUtils.putIfNotNull(key, value?.toString(), taxParams)
                }
                taxParams.put("poi_id", taxPoiId)
                taxParams.put("current_page", "ttls_osp_page")
                taxParams.put("enter_from", "order_submit_page")
                taxParams.put("poi_detail_enter_from", taxPoiDetailEnterFrom)
                taxParams.put("poi_detail_enter_method", taxPoiDetailEnterMethod)
                taxParams.put("pdp_enter_from", taxPdpEnterFrom)
                taxParams.put("pdp_enter_method", taxPdpEnterMethod)
                ComponentTrackUtils.putCollectInfo(taxCollectInfo, taxParams)
                for ((key, value) in taxTrackInfo) {
                    ComponentTrackUtils.putIfNotNull(key, value.toString(), taxParams)
                }
                ComponentTrackUtils.putIfNotNull("merchant_ids", taxMerchantIds, taxParams)
                taxParams.put("pay_request_id", taxPayId)
                taxParams.put("estimated_taxes", estimatedTaxes)
                EventReporter.reportJson("ttls_transaction_estimated_taxes_show", taxParams, EventParamsProvider(taxFinder))
            }
    }

    /**
     * In lazy mode this returns the LazyValue's finder; otherwise the first call builds one from
     * the fragment and caches it, so the summary event and every tax event share one instance.
     */
    fun getPageFinder(): PageFinder {
        if (lazyInitMode < 0) {
            // pageFinderLazy is non-null exactly when lazyInitMode is negative, and both are fixed
            // at construction.
            return pageFinderLazy!!.getValue() as PageFinder
        }
        cachedPageFinder?.let { return it }
        val newFinder = PageFinder.via(ComponentTrackUtils.getFragment(this))
        cachedPageFinder = newFinder
        return newFinder
    }

}
