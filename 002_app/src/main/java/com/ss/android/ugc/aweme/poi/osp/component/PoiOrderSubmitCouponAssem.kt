/*
 * Renders a coupon entry and reports its show event. onBind fills the title, an optional discount
 * subtitle and the footer text, and restarts a countdown toward endTime. updateViewVisibility then
 * derives the footer and container visibility from whether the countdown view is visible and
 * whether the footer has text. reportShowEvent builds one JSON object from the order state's POI
 * params, the footer module's price breakdown, the SKU module's merchant ids and the bound
 * coupon's track info, and reports it. The countdown runnable is removed before each rebind and in
 * unBind.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import app.ui.AbilityLocator
import app.ui.CommonTrackParams
import app.ui.ComponentUtils
import app.ui.CountdownRunnable
import app.ui.CountdownTimer
import app.ui.EventReporter
import app.ui.LazyModeConfig
import app.ui.ModuleKey
import app.ui.OrderDataBundle
import app.ui.OrderSubmitSkuBinding
import app.ui.SlashComponents
import app.ui.ThinDividerStyleHelper
import app.ui.TrackContext
import app.ui.TrackOwnerResolver
import app.ui.ViewVisibility

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitCashierAbility
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent

import online.lihon.tiktok.R

import org.json.JSONObject

class PoiOrderSubmitCouponAssem : BaseSlashReusedComponent<CouponModuleData>() {
    var bindingCache: OrderSubmitSkuBinding? = null
    var couponData: CouponModuleData? = null
    /**
     * Rebuilt on every bind from a fixed prefix plus the page's impression id. If that chain
     * yields null, StringBuilder appends the text "null", which gives
     * "ttls_coupon_panel_cache_null".
     */
    var cacheKey: String? = null
    /**
     * Posted on its targetView. It is removed with removeCallbacks before replacement and in
     * unBind, so an old timer stops posting to this view.
     */
    var countdown: CountdownRunnable? = null

    // A negative mode routes the binding through kotlin.Lazy; otherwise it is cached in a plain field.
    val lazyMode: Int = LazyModeConfig.mode
    val bindingLazy: Lazy<OrderSubmitSkuBinding>? =
        if (lazyMode < 0) lazy { OrderSubmitSkuBinding.bind(getItemView()) } else null

    /**
     * Uses the same lazy-or-cached scheme as lazyMode selects: either path binds the item view
     * once and reuses that binding.
     */
    val binding: OrderSubmitSkuBinding
        get() {
            if (lazyMode < 0) {
                return bindingLazy!!.value
            }
            var cached = bindingCache
            if (cached == null) {
                cached = OrderSubmitSkuBinding.bind(getItemView())
                bindingCache = cached
            }
            return cached
        }

    override fun onBind(data: CouponModuleData) {
        super.onBind(data)
        val layout: ConstraintLayout = binding.root
        ThinDividerStyleHelper.applyThinDividerStyle(
            layout,
            SlashComponents.getPageHost(this),
            ThinDividerStyleHelper.DEFAULT_SPACING,
            layout,
        )
        couponData = data
        this.cacheKey = StringBuilder().append("ttls_coupon_panel_cache_")
            .append(SlashComponents.getPageHost(this)?.getPageInfo()?.logPb?.imprId).toString()
        binding.priceView.text = data.title
        // The subtitle shows a minus sign, the symbol and the amount; symbol "$" with amount "5"
        // gives "- $5". With no discount the subtitle is removed from the layout.
        if (data.discountAmount != null) {
            val discountText = StringBuilder().append("- ").append(data.discountAmount.symbol)
                .append(data.discountAmount.amount).toString()
            ViewVisibility.show(binding.subtitleView)
            binding.subtitleView.text = discountText
        } else {
            ViewVisibility.remove(binding.subtitleView)
        }

        val countDownFormatUrl = data.titleTag
        val endTime = data.endTime
        binding.footerView.text = countDownFormatUrl
        // Any countdown left from an earlier bind is stopped before a new one can start.
        countdown?.let { it.targetView.removeCallbacks(it) }
        countdown = null
        // Only a positive endTime starts a timer; a null or zero endTime leaves countdown null, so
        // the countdown view is hidden below.
        if (endTime != null && endTime > 0L) {
            countdown = CountdownTimer.start(
                binding.countdownView,
                endTime,
            ) {
                // The timer calls back into updateViewVisibility, so the footer and container are
                // recomputed whenever it fires.
                updateViewVisibility()
            }
        }
        if (countdown == null) {
            ViewVisibility.hide(binding.countdownView)
        } else {
            ViewVisibility.show(binding.countdownView)
        }
        // This must run after the countdown view's visibility is set, because updateViewVisibility
        // reads that visibility.
        this@PoiOrderSubmitCouponAssem.updateViewVisibility()
    }

    override fun provideLayoutRes(): Int = R.layout.eav

    override fun reportShowEvent() {
        SlashComponents.prepareTracking(this)
        // A missing page host, order state or poiParams turns every field read below into an empty
        // string through orEmpty.
        val status = (SlashComponents.getPageHost(this)?.getOrderState()?.value as OrderDataBundle?)?.poiParams
        val id = status?.poiId.orEmpty()
        val extractTypeName = status?.poiDetailEnterFrom.orEmpty()
        val markAsTrimed = status?.poiDetailEnterMethod.orEmpty()
        val showPangu = status?.pdpEnterFrom.orEmpty()
        val poiDetailPageFragment = status?.pdpEnterMethod
        val extExternalSyncKeys = poiDetailPageFragment.orEmpty()
        val listener = status?.enterFrom.orEmpty()
        val createFragment = status?.enterMethod.orEmpty()
        val skuMap = status?.collectInfo.orEmpty()
        val vm = skuMap
        val predicate =
            SlashComponents.getPageHost(this)?.getModuleData(ModuleKey("osp_footer")) as OrderSummaryData?
        val associationTableResultList = predicate?.let {
            val it2 = AbilityLocator.find(
                AbilityLocator.hostOf(this),
                PoiOrderSubmitCashierAbility::class.java,
                null,
            )?.getCashierBridge()
            it.getPriceBreakdownData(it2)?.subPrices
        }
        // Missing pass-through and track info fall back to empty maps, so the loops below just add
        // nothing.
        var jSONObject = status?.getPassThroughInfo()
        if (jSONObject == null) {
            jSONObject = LinkedHashMap()
        }
        var trackInfo = status?.trackInfo
        if (trackInfo == null) {
            trackInfo = LinkedHashMap()
        }
        val bool = (SlashComponents.getPageHost(this)
            ?.getModuleData(ModuleKey("osp_buy_sku_info")) as SkuListData?)?.mobMerchantIds
        val skuInfoList = this.couponData?.couponTrackInfo
        val finder = PageFinder.via(TrackOwnerResolver.resolve(this))
        val commonParams = CommonTrackParams.build(3)
        val m3uRecord = jSONObject.entries
        val extraTagRegistry = JSONObject()
        // Common params and pass-through entries are written first. JSONObject.put replaces any
        // value already stored under a key, so the fixed keys that follow replace any same-named
        // value written before them.
        for ((key, value) in commonParams) {
            ComponentUtils.putString(key, value, extraTagRegistry)
        }
        for ((value22, date) in m3uRecord) {
            val thumbnail8 = date
            ComponentUtils.putString(value22, thumbnail8?.toString(), extraTagRegistry)
        }
        extraTagRegistry.put("poi_id", id)
        // enter_from is always "order_submit_page"; the status's own enterFrom and enterMethod go
        // under the order_submit_ prefixed keys.
        extraTagRegistry.put("enter_from", "order_submit_page")
        extraTagRegistry.put("poi_detail_enter_from", extractTypeName)
        extraTagRegistry.put("poi_detail_enter_method", markAsTrimed)
        extraTagRegistry.put("pdp_enter_from", showPangu)
        extraTagRegistry.put("pdp_enter_method", extExternalSyncKeys)
        extraTagRegistry.put("order_submit_enter_from", listener)
        extraTagRegistry.put("order_submit_enter_method", createFragment)
        val entry = vm
        ComponentUtils.mergeJsonString(entry, extraTagRegistry)
        // Sub prices and then track info entries are written after the fixed keys, each keyed by
        // its own name.
        for (item in associationTableResultList.orEmpty()) {
            ComponentUtils.putString(item.key, item.priceAmount, extraTagRegistry)
        }
        for ((mane5, label) in trackInfo.entries) {
            val wieder = label
            ComponentUtils.putString(mane5, wieder.toString(), extraTagRegistry)
        }
        ComponentUtils.putString("merchant_ids", bool, extraTagRegistry)
        ComponentUtils.putString("coupon_info", skuInfoList, extraTagRegistry)
        EventReporter.report("coupon_entry_show", extraTagRegistry, TrackContext(finder))
    }

    /**
     * Joins the primary id, the secondary id and the coupon track info with "_", and any missing
     * part becomes an empty string. For example, ids "a" and "b" with no track info give "a_b_".
     */
    override fun getShowEventKey(): String {
        val couponModuleData: CouponModuleData? = SlashComponents.getBoundData(this)
        val host2 = SlashComponents.getPageHost(this)
        val data = host2?.getOrderState()?.value as OrderDataBundle?
        return listOf(
            data?.primaryIdProvider?.invoke() ?: "",
            data?.secondaryIdProvider?.invoke() ?: "",
            couponModuleData?.couponTrackInfo ?: "",
        ).joinToString(separator = "_").ifEmpty { SlashComponents.getDefaultUniqueKey(this) }
    }

    /**
     * The countdown flag is true when the countdown view is VISIBLE (0). The footer shows only
     * when there is no visible countdown and the footer has text. The container shows when either
     * holds, and the spacer is always hidden. For example, a hidden countdown with footer text
     * "Ends soon" shows both footer and container, while a hidden countdown with empty text hides
     * the container.
     */
    fun updateViewVisibility() {
        val objCStringFormat = binding.countdownView.visibility == 0
        val string = binding.footerView.text
        val metrics = string != null && string.isNotEmpty()
        if (!objCStringFormat && metrics) {
            ViewVisibility.show(binding.footerView)
        } else {
            ViewVisibility.hide(binding.footerView)
        }
        ViewVisibility.hide(binding.spacer)
        if (objCStringFormat || metrics) {
            ViewVisibility.show(binding.skuContainer)
        } else {
            ViewVisibility.hide(binding.skuContainer)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The empty click action makes the whole item clickable, so taps on it are consumed here.
        ComponentUtils.setOnClickAction(view) { }
    }

    /**
     * The countdown is stopped before super.unBind, so the runnable no longer posts to a view that
     * may be rebound to other data.
     */
    override fun unBind() {
        countdown?.let { it.targetView.removeCallbacks(it) }
        countdown = null
        super.unBind()
    }
}
