/*
 * Renders the coupon guide module on the order submit page and reports an event each time it is
 * shown. onBind styles the container, sets the title, fills the cell list with
 * PoiOrderSubmitCouponGuideCell rows and attaches a click listener that holds the bound data.
 * onViewCreated sets up the cell list's lifecycle owner, cell class, vertical orientation and
 * divider. onComponentShow collects tracking values from the page state and the page's SKU data
 * into a JSONObject. It then reports "ttls_transaction_introduction_entrance_show" with a page
 * finder, which comes from pageFinderLazy or the pageFinder cache depending on the sign of
 * lazyMode.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.CouponGuideClickListener
import app.ui.DividerDecoration
import app.ui.EventPageInfo
import app.ui.EventParamMaps
import app.ui.EventReporter
import app.ui.LazyInitExperiment
import app.ui.MobUtils
import app.ui.OrderSubmitPageState
import app.ui.ReusedViewBindingDelegate
import app.ui.SlashComponentHelper
import app.ui.SlashDataKey
import app.ui.ThinDividerStyleHelper
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponGuildData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent
import com.ss.android.ugc.tiktok.poi.databinding.PoiOrderSubmitCouponGuideModuleBinding
import online.lihon.tiktok.R
import org.json.JSONObject

class PoiOrderSubmitCouponGuideAssem :
    BaseSlashReusedComponent<CouponGuildData>() {

    /**
     * Used only when lazyMode is not negative; filled on the first onComponentShow and reused by
     * every later show.
     */
    var pageFinder: PageFinder? = null
    /**
     * Read once when the component is built, so one instance always takes the same page finder
     * path.
     */
    val lazyMode = LazyInitExperiment.value
    val viewBinding: PoiOrderSubmitCouponGuideModuleBinding by ReusedViewBindingDelegate {
        PoiOrderSubmitCouponGuideModuleBinding.bind(containerView)
    }

    // A negative mode resolves the page finder lazily instead of caching it on first use
    val pageFinderLazy: Lazy<PageFinder>? = if (lazyMode < 0) {
        lazy { PageFinder.via(MobUtils.getPageOwner(this)) }
    } else {
        null
    }

    override fun onBind(data: CouponGuildData) {
        super.onBind(data)
        val container = viewBinding.container
        ThinDividerStyleHelper.applyStyle(
            container,
            SlashComponentHelper.getPageHost(this),
            ThinDividerStyleHelper.DEFAULT_STYLE,
            container
        )
        viewBinding.tvTitle.text = data.title
        // A null cell list is submitted as an empty list, so the list is emptied instead of being
        // skipped.
        viewBinding.cellList.state.submitList(data.cellList ?: ArrayList(), null)
        // The listener is built from the current data, so each bind installs a new one carrying
        // the latest item.
        ViewUtils.setOnClickListener(CouponGuideClickListener(this, data), viewBinding.container)
    }

    override fun getLayoutResId() = R.layout.eaw

    override fun onComponentShow() {
        SlashComponentHelper.ensurePageHost(this)
        // The cast is to a nullable type: a missing host or state gives null, and the values below
        // fall back to empty strings or maps, but a non-null state of another type throws
        // ClassCastException.
        val pageState = SlashComponentHelper.getPageHost(this)?.getStateHolder()?.value as OrderSubmitPageState?
        val trackParams = pageState?.trackParams
        val poiId = trackParams?.poiId ?: ""
        val poiDetailEnterFrom = trackParams?.poiDetailEnterFrom ?: ""
        val poiDetailEnterMethod = trackParams?.poiDetailEnterMethod ?: ""
        val pdpEnterFrom = trackParams?.pdpEnterFrom ?: ""
        val pdpEnterMethod = trackParams?.pdpEnterMethod ?: ""
        val collectInfo = trackParams?.collectInfo ?: ""
        val passThrough = trackParams?.passThroughInfo ?: LinkedHashMap()
        val trackInfo = trackParams?.trackInfo ?: LinkedHashMap()
        val skuListData = SlashComponentHelper.getPageHost(this)
            ?.getData(SlashDataKey<SkuListData>("osp_buy_sku_info"))
        // A missing SKU entry leaves this null, and that null is what goes to putParam for
        // "merchant_ids".
        val mobMerchantIds = skuListData?.mobMerchantIds
        val localPageFinder = if (lazyMode < 0) {
            // pageFinderLazy is built non-null exactly when lazyMode is negative, which is the
            // condition of this branch.
            pageFinderLazy!!.value
        } else {
            pageFinder ?: PageFinder.via(MobUtils.getPageOwner(this)).also {
                pageFinder = it
            }
        }
        val payRequestId = pageState?.payRequestId ?: ""
        // The order of writes matters because JSONObject.put replaces existing keys. For example,
        // a pass-through "poi_id" is overwritten by the poiId from trackParams, and "current_page"
        // and "enter_from" are always forced to the fixed values below.
        val baseParams = EventParamMaps.create(3)
        val params = JSONObject()
        // Both the map cast and the key cast throw if the base params are not a LinkedHashMap with
        // String keys.
        for ((key, value) in baseParams as LinkedHashMap<*, *>) {
            MobUtils.putParam(key as String, value as String?, params)
        }
        for ((key, value) in passThrough) {
            MobUtils.putParam(key, value?.toString(), params)
        }
        params.put("poi_id", poiId)
        params.put("current_page", "ttls_osp_page")
        params.put("enter_from", "order_submit_page")
        params.put("poi_detail_enter_from", poiDetailEnterFrom)
        params.put("poi_detail_enter_method", poiDetailEnterMethod)
        params.put("pdp_enter_from", pdpEnterFrom)
        params.put("pdp_enter_method", pdpEnterMethod)
        MobUtils.appendCollectInfo(collectInfo, params)
        for ((key, value) in trackInfo) {
            // Non-null values are converted with toString here, while the pass-through loop above
            // keeps nulls as null.
            MobUtils.putParam(key, value.toString(), params)
        }
        MobUtils.putParam("merchant_ids", mobMerchantIds, params)
        params.put("pay_request_id", payRequestId)
        EventReporter.report(
            "ttls_transaction_introduction_entrance_show",
            params,
            EventPageInfo(localPageFinder)
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        viewBinding.cellList.apply {
            setLifecycleOwner(this@PoiOrderSubmitCouponGuideAssem)
            registerCells(PoiOrderSubmitCouponGuideCell::class.java)
            setOrientation(RecyclerView.VERTICAL)
            addItemDecoration(DividerDecoration())
        }
    }
}
