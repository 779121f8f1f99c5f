/*
 * Exposes the AI try-on ability inside the product-detail fragment scope and opens the try-on
 * page. It resolves PdpFragmentScope lazily, then fetches and caches the btm, state and view-model
 * abilities from it. openTryOnPage adds tracking and query parameters to jumpUrl. It then builds
 * template data holding bypass data, bridge params and two SKU panel schemas from buildSkuUrl, and
 * launches Spark with lite Lynx enabled. Both methods need the view-model and state abilities to
 * resolve, since they are dereferenced with !!.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils

import X.AbilityBinder
import X.AbilityHost
import X.AbilityScope
import X.EcomLogger
import X.ErrorCode
import X.ErrorReporter
import X.IBtmManager
import X.IPDPUnifiedStateAbility
import X.IPdpPageViewModelAbility
import X.LiteLynxConfig
import X.ParentScopeAware
import X.PdpVideoSession
import X.SchemaPreloader
import X.SchemaUtils
import X.SkuUtils
import X.SparkLauncher
import X.assertParentScopes
import X.checkAbility
import X.findAbilityHost
import X.findParentScope
import X.requireParentScope
import X.setInitTemplateData
import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSkuPanelHeightSettings
import com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.service.IPdpCardBridgeService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem.LogicAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class AiTryOnAssem : LogicAssem(), IAiTryOnAbility, ParentScopeAware, AbilityBinder {

    @Volatile
    private var btmManager: IBtmManager? = null
    @Volatile
    private var stateAbility: IPDPUnifiedStateAbility? = null
    @Volatile
    private var viewModelAbility: IPdpPageViewModelAbility? = null

    /**
     * Set on the first read of pdpScope; parentScope is kept, but a null scope result is stored as
     * null, so later reads search again.
     */
    private var parentScope: AbilityHost? = null
    private var pdpScopeCache: AbilityScope? = null

    private val pdpScope: AbilityScope?
        get() {
            var result = pdpScopeCache
            if (result == null) {
                val tempParentScope = parentScope ?: findAbilityHost().also {
                    parentScope = it
                }
                result = tempParentScope.findParentScope(PdpFragmentScope::class.java)
                pdpScopeCache = result
            }
            return result
        }

    private val pdpBtmManager: IBtmManager?
        get() {
            // Fast unsynchronized read, then a recheck under the lock on this. A null lookup is
            // stored as null, so the lookup repeats on later calls.
            return btmManager ?: synchronized(this) {
                btmManager ?: pdpScope?.getAbility(IBtmManager::class.java).also {
                    btmManager = it
                }
            }
        }

    private val pageStateAbility: IPDPUnifiedStateAbility?
        get() {
            return stateAbility ?: synchronized(this) {
                stateAbility ?: run {
                    val scope = pdpScope
                    val ability = scope?.getAbility(IPDPUnifiedStateAbility::class.java)
                    // checkAbility gets the possibly-null ability only when a scope was found;
                    // with no scope the getter just returns null.
                    if (scope != null) {
                        checkAbility(ability, IPDPUnifiedStateAbility::class.java)
                    }
                    stateAbility = ability
                    ability
                }
            }
        }

    private val pdpViewModelAbility: IPdpPageViewModelAbility?
        get() {
            return viewModelAbility ?: synchronized(this) {
                viewModelAbility ?: run {
                    val scope = pdpScope
                    val ability = scope?.getAbility(IPdpPageViewModelAbility::class.java)
                    if (scope != null) {
                        checkAbility(ability, IPdpPageViewModelAbility::class.java)
                    }
                    viewModelAbility = ability
                    ability
                }
            }
        }

    override fun checkParentScope() {
        this.assertParentScopes(PdpFragmentScope::class.java)
    }

    /**
     * Registers this instance as the IAiTryOnAbility of the enclosing PdpFragmentScope;
     * unbindScope undoes it with the same scope and interface class.
     */
    override fun bindScope(host: AbilityHost) {
        host.requireParentScope(PdpFragmentScope::class.java)
            .bindAbility(this, IAiTryOnAbility::class.java)
    }

    override fun unbindScope(host: AbilityHost) {
        host.requireParentScope(PdpFragmentScope::class.java)
            .unbindAbility(this, IAiTryOnAbility::class.java)
    }

    /**
     * PdpFragmentScope is the only declared parent, matching checkParentScope, bindScope and
     * unbindScope.
     */
    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf(PdpFragmentScope::class.java)
    }

    override fun openTryOnPage(session: PdpVideoSession, context: Context, jumpUrl: String?, tabIndex: String?) {
        // Bypass data and picture index are read once here and reused later for the template data
        // and the bridge params.
        val bypassData = pdpViewModelAbility!!.getViewModel().bypassData
        val currentProductIndex = pdpViewModelAbility!!.getViewModel().picIndex
        if (jumpUrl == null) return
        var openUrl: String = jumpUrl

        // Missing bypass data is reported as ERR10016 but does not stop the launch; the template
        // just lacks the "data" key.
        if (bypassData == null) {
            ErrorReporter.report(ErrorCode.ERR10016, Throwable("byPass data is null"), null)
        }
        // Preloading uses the raw jumpUrl, before the btm chain and query parameters are added.
        SchemaPreloader.preload(jumpUrl, pdpViewModelAbility!!.getViewModel(), null)

        val extraTrackParams = mapOf(
            "traffic_from" to "ai_try_on"
        )
        // Without a btm manager neither the traffic param nor the chain is applied; if
        // appendBtmToSchema returns null, openUrl stays jumpUrl.
        pdpBtmManager?.let {
            it.appendTrackParams(extraTrackParams, false)
            openUrl = it.appendBtmToSchema(jumpUrl, it.buildBtmChain("c88919.d49471", null)) ?: openUrl
        }
        val spark = SparkContext()
        val builder = UriProtector.parse(openUrl).buildUpon()
        // _ec_start_time is the epoch-millisecond time at which the page is built.
        builder.appendQueryParameter("_ec_start_time", System.currentTimeMillis().toString())
        builder.appendQueryParameter("entrance_form", "try_on_clolors_pdp")
        builder.appendQueryParameter("ec_native_prefetch_skip_network_init", "1")
        val startTrackPar = pdpViewModelAbility!!.getViewModel().enterParam?.trackParams
        // Taken from the entry trackParams only when it is a String; otherwise an empty value is
        // still appended.
        builder.appendQueryParameter("source_page_type", startTrackPar?.get("source_page_type") as? String ?: "")
        tabIndex?.let {
            builder.appendQueryParameter("init_try_on_tab", tabIndex)
        }
        val enterParams: HashMap<String, Any> = LinkedHashMap()
        if ("try_on_clolors_pdp" != "try_on_clolors_pdp") {
            builder.appendQueryParameter("product_pic_index", currentProductIndex.toString())
        }
        // buildSkuUrl(11) when the state store's is_one_click_pay is exactly true, otherwise 1;
        // gotoCartSchema always uses 2. For example, is_one_click_pay = true gives panel 11, which
        // also lets ocpContext through.
        enterParams["buyNowSchema"] =
            buildSkuUrl(if (pageStateAbility!!.getStateStore().get("is_one_click_pay") == true) 11 else 1)
        enterParams["gotoCartSchema"] = buildSkuUrl(2)
        val url = builder.build().toString()
        spark.LJJLIIJ(url)
        bypassData?.let {
            enterParams["data"] = it
        }
        // Adds product_pic_index to the params map that getBridgeParams returns; the "params" key
        // is set only when both the service and the params are non-null.
        pluggableSpi(IPdpCardBridgeService::class.java)?.let {
            it.getBridgeParams(session)?.let { params ->
                params["product_pic_index"] = currentProductIndex
                enterParams["params"] = params
            }
        }
        EcomLogger.log { url }
        // enterParams is a LinkedHashMap, so the template keeps insertion order: buyNowSchema,
        // gotoCartSchema, then data and params when present.
        spark.setInitTemplateData(TemplateData.fromMap(enterParams))
        val liteConfig = LiteLynxConfig()
        liteConfig.enable = true
        spark.liteLynxConfig = liteConfig
        SparkLauncher(context, spark).launch()
    }

    private fun buildSkuUrl(panelEnterFrom: Int): String {
        val startClickTime = System.currentTimeMillis()
        val viewModel = pdpViewModelAbility!!.getViewModel()
        val enterParam = viewModel.enterParam
        val deliveryResult = viewModel.deliverySelectResult
        val productPack = viewModel.productPackStruct
        val isOneClickPay = pageStateAbility!!.getStateStore().get("is_one_click_pay")
        val isFullScreen = pageStateAbility!!.getStateStore().get("full_screen_mode") as Boolean?
        val logisticsServiceId =
            (deliveryResult?.selectedLogistic ?: productPack?.logistic)?.logisticsServiceId
        val previousPage = viewModel.getPreviousPage(viewModel.getPageType())
        // Copied into a new ConcurrentHashMap, so the edits below leave the entry param's own map
        // unchanged.
        val trackParams = enterParam?.trackParams?.let {
            ConcurrentHashMap<String, Any>(it)
        } ?: ConcurrentHashMap<String, Any>()
        // start_click_time and previous_page are only overwritten when already present and never
        // added. page_height is added only in full-screen mode.
        if (trackParams.containsKey("start_click_time")) {
            trackParams["start_click_time"] = startClickTime
        }
        if (trackParams.containsKey("previous_page")) {
            trackParams["previous_page"] = previousPage
        }
        if (isFullScreen == true) {
            trackParams["page_height"] = EcomSkuPanelHeightSettings.getValue()
        }
        // Unlike trackParams this map is not copied here, so platform_seller_id is written into
        // the map obtained from enterParam.
        val reportParams = enterParam?.visitReportParams ?: HashMap()
        if (SkuUtils.hasPlatformSeller(productPack)) {
            reportParams["platform_seller_id"] =
                productPack?.sellerInfo?.platformSellerId ?: ""
        }
        // ocpContext is passed only when one-click pay is on and the panel is 11; the buy-now URL
        // for non-one-click pay and the cart URL get null.
        val ocpContext = if (isOneClickPay == true && panelEnterFrom == 11) enterParam?.ocpContext else null
        val schemaCustomFields = enterParam?.requestParams?.get("schema_custom_fields")
                as? MutableMap<String, Any?>
        // Arguments are positional and must follow SkuEnterParams' parameter order. The logistics
        // service id prefers the delivery selection over the product pack's default logistic.
        val enterParams = SkuPanelStarter.SkuEnterParams(
            productPack?.productId, isFullScreen, false, panelEnterFrom, null, null, null,
            trackParams, enterParam?.orderRequestParams, enterParam?.pipeParams, reportParams,
            enterParam?.sourceInfo, viewModel.getSelectedSkuId(), logisticsServiceId, null,
            "buy_now", null, null, null, null, null, null, null, null,
            viewModel.getSkuEnterType(), null, 0, null, null, null, false,
            enterParam?.ocpFlag, enterParam?.ocpOrderId, ocpContext, false, null, true, null,
            enterParam?.chainKey, null, schemaCustomFields,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        )
        // Schema params come from the assembled enterParams, its trackParams and previousPage.
        var skuUrl = SchemaUtils.buildUri(
            "aweme://ec/sku",
            SkuPanelStarter.buildSchemaParams(enterParams, previousPage, enterParams.trackParams)
        ).toString()
        return skuUrl
    }
}
