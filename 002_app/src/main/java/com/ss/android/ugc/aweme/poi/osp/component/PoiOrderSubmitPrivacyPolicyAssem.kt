/*
 * Renders the terms and privacy disclaimer on the order submit sheet, places a view from the
 * cashier page inside it, and reports exposure. onViewCreated adds the cashier adapter view, or a
 * blank View, as the container's first child. onBind then styles and formats the disclaimer text
 * with two theme colours and passes that first child back to the cashier page via attachView.
 * onBind also keeps the data so trackShow can send one module event plus one link event per
 * highlighted word.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitCashierAbility
import com.ss.android.ugc.aweme.poi.osp.repo.model.DisclaimerInfoData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent
import common.AbilityHosts
import common.AbilityLocator
import common.AttrResolver
import common.ComponentHosts
import common.ComponentTrackUtils
import common.DataKey
import common.DisclaimerFormatter
import common.EventParamsProvider
import app.ui.EventReporter
import app.ui.GsonFactory
import common.LazyFactory
import common.LazyInitSettings
import common.LazyValue
import common.LinkEventReporter
import app.ui.LinkMovementHelper
import common.PolicyBinding
import common.SkuContext
import app.ui.ThinDividerStyleHelper
import online.lihon.tiktok.R

/**
 * 服务条款+隐私政策声明 (Disclaimer)
 */
class PoiOrderSubmitPrivacyPolicyAssem :
    BaseSlashReusedComponent<DisclaimerInfoData>() {

    /**
     * Used only when lazyInitMode is non-negative; it holds the binding after the first access.
     */
    var cachedBinding: PolicyBinding? = null

    /**
     * Set in onBind; trackShow reads it, so highlighted-word events are sent only after a bind.
     */
    var disclaimerInfo: DisclaimerInfoData? = null

    val lazyInitMode: Int = LazyInitSettings.MODE

    // Only used when lazy initialization is enabled (negative mode)
    val bindingLazy: LazyValue<*>? = if (lazyInitMode < 0) {
        LazyFactory.create { PolicyBinding.bind(getContentView()) }
    } else {
        null
    }

    val binding: PolicyBinding
        get() {
            // bindingLazy is non-null exactly when lazyInitMode is negative; either path binds the
            // content view once and then returns the same binding.
            if (lazyInitMode < 0) {
                return bindingLazy!!.getValue() as PolicyBinding
            }
            var current = cachedBinding
            if (current == null) {
                current = PolicyBinding.bind(getContentView())
                cachedBinding = current
            }
            return current
        }

    override fun getLayoutId() = R.layout.eb7

    override fun onBind(data: DisclaimerInfoData) {
        super.onBind(data)
        val termsText = binding.termsText
        ThinDividerStyleHelper.apply(termsText, ComponentHosts.getHost(this), ThinDividerStyleHelper.DEFAULT_STYLE, termsText)
        // A null disclaimer sets the text to null; otherwise it is formatted with 71 and 72, each
        // paired with a theme colour that falls back to 0 when there is no context.
        binding.termsText.text = data.disclaimer?.let { disclaimer ->
            DisclaimerFormatter.format(
                disclaimer,
                71,
                getContext()?.let { context -> AttrResolver.resolveColor(R.attr.a2c, context) } ?: 0,
                72,
                getContext()?.let { context -> AttrResolver.resolveColor(R.attr.a2b, context) } ?: 0,
                { getContext() }
            )
        }
        binding.termsText.movementMethod = LinkMovementHelper.INSTANCE

        disclaimerInfo = data

        if (getContext() != null) {
            // Child 0 is the view added in onViewCreated; it is handed to the cashier page on
            // every bind, but only when a fragment, the cashier ability and its page are all
            // found.
            val adapterView = binding.termsContainer.getChildAt(0)
            if (adapterView != null) {
                val fragment = ComponentTrackUtils.getFragment(this)
                if (fragment != null) {
                    val cashier = AbilityLocator.find(
                        AbilityHosts.fromFragment(fragment, null),
                        PoiOrderSubmitCashierAbility::class.java,
                        null
                    )?.cashierPageOrNull()
                    if (cashier != null) {
                        ComponentTrackUtils.getFragment(this)
                        cashier.attachView(adapterView)
                    }
                }
            }
        }
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        val fragment = ComponentTrackUtils.getFragment(this)
        var adapterView = fragment?.let {
            AbilityLocator.find(
                AbilityHosts.fromFragment(it, null),
                PoiOrderSubmitCashierAbility::class.java,
                null
            )
        }?.cashierPageOrNull()?.createAdapter(binding.termsContainer)
        // A blank View stands in when there is no fragment, ability, cashier page or adapter view,
        // so the container always has a child at index 0 for onBind.
        if (adapterView == null) {
            adapterView = View(binding.termsContainer.context)
        }

        binding.termsContainer.addView(adapterView)
    }

    /**
     * 曝光打点
     */
    override fun trackShow() {
        ComponentHosts.markShown(this)
        val data = ComponentHosts.getHost(this)?.getData(DataKey("osp_buy_sku_info")) as SkuListData?
        val scope = ComponentHosts.getHost(this)?.getPageData()?.data as SkuContext?

        val mobMerchantIds = data?.mobMerchantIds ?: ""
        val mobProductIds = data?.mobProductIds ?: ""
        val poiId = scope?.poiId ?: ""
        val pageFinder = PageFinder.via(ComponentTrackUtils.getFragment(this))

        // LinkedHashMap keeps the four parameters in insertion order; missing SKU data or context
        // turns ids into empty strings.
        val params: HashMap<String, Any> = LinkedHashMap()
        params["enter_from"] = "order_submit_page"
        params["poi_id"] = poiId
        params["merchant_ids"] = mobMerchantIds
        params["product_ids"] = mobProductIds
        EventReporter.reportMap("show_terms_and_policy_module", params, EventParamsProvider(pageFinder))

        disclaimerInfo?.disclaimer?.highlightWords?.forEach { word ->
            val pcs = scope?.poiParams
            // Two highlighted words give two link-show reports, each named by its word (empty when
            // null) and carrying the POI trackInfo serialised to JSON with Gson.
            val name = word.name ?: ""
            val wordParams: HashMap<String, Any> = LinkedHashMap()
            wordParams["enter_from"] = "order_submit_page"
            wordParams["poi_id"] = scope?.poiId ?: ""
            ComponentTrackUtils.putTrackInfo(pcs?.trackInfo?.let { GsonFactory.toJson(it) }, wordParams)
            LinkEventReporter.reportShow(PageFinder.via(ComponentTrackUtils.getFragment(this)), name, wordParams)
        }
    }

    override fun getViewTag(): String {
        val view = rootView
        // The tag is the root view's hash code as text, or "0" when there is no root view.
        return (view?.hashCode() ?: 0).toString()
    }
}
