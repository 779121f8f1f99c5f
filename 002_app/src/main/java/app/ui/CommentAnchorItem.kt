/*
 * Represents the commerce anchor at the top of a video's comment panel, built from the first
 * anchor of type 35 whose extra is non-empty. Whether exactly one product was parsed drives every
 * branch: the link target, the btm page token, the logging flags, and whether openAnchor opens one
 * product or the product list. resolveLinkTarget fills logParams, which reportShow and openAnchor
 * later merge into their event maps, so is_head_image is logged only if it ran first. Anchor and
 * ad host services are looked up on each call, through the plugin factory or the service manager.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme

class CommentAnchorItem(aweme: Aweme, scene: String?) : AnchorItemBase(aweme, scene) {

    /**
     * A missing anchor or one with empty extra gives an empty list, so hasSingleProduct is false
     * and the multi-product paths are taken.
     */
    val anchorProducts: List<AnchorProductInfoModel> =
        aweme.anchors
            ?.firstOrNull { it.type == 35 && it.extra.isNotEmpty() }
            ?.let { common_anchor ->
                AnchorDataUtils.getProducts(common_anchor)
            } ?: ArrayList()

    val hasSingleProduct = anchorProducts.size == 1

    /**
     * Neither is assigned in this class. skuItems goes straight into logAnchorEvent, and
     * extraParams is forwarded only when non-empty.
     */
    var skuItems: List<SkuItem>? = null
    var extraParams: MutableMap<String, Any>? = null
    /**
     * Written by resolveLinkTarget and copied over the btm params, so its keys win on a clash.
     */
    val logParams = mutableMapOf<String, Any>()

    override val stateFlow = StateFlowFactory.create("")

    /**
     * Supplies the aid and mob params for track ids and is passed as-is to the product list page.
     * It may be null, so its uses are null-safe.
     */
    val pruningModel = AnchorDataUtils.buildPruningModel(aweme, scene)

    /**
     * Null parts become empty strings. The result serves as the anchor code in event logs and as
     * the fallback track_id in the route bundle.
     */
    val cacheKey =
        CacheKeyBuilder.build(
            aweme.requestId.orEmpty(),
            aweme.aid.orEmpty(),
            anchorProducts.firstOrNull()?.extraData?.productId?.toString().orEmpty(),
        )

    /**
     * Same selection rule as anchorProducts; the raw anchor is passed to appendCommentLogParams
     * for the refactored events.
     */
    val anchorStruct = aweme.anchors?.firstOrNull {
        it.type == 35 && it.extra.isNotEmpty()
    }

    override fun resolveLinkTarget(): AnchorActionResult {
        val source = AnchorHelper.anchorSource(aweme)
        val initialCode = AnchorHelper.anchorCode(source)
        // Multi-product items return the code result without touching logParams.
        if (hasSingleProduct) {
            // Defaults to 0, so a single-product item is logged with the flag even when it has no
            // head image.
            logParams["is_head_image"] = 0
            if (AnchorHelper.hasHeadImage(aweme)) {
                logParams["is_head_image"] = 1
                val product = anchorProducts.firstOrNull()
                if (product != null && product.extraData != null) {
                    val link = AnchorBizUtils.buildLink(product.extraData, 1)
                    // An invalid link falls through to the same code result as having no head
                    // image, with is_head_image still 1.
                    if (StringUtils.isValid(link)) {
                        return AnchorActionResult(link, null, 2)
                    }
                }
            }
            return AnchorActionResult(null, initialCode, 1)
        }
        return AnchorActionResult(null, initialCode, 1)
    }

    override fun reportShow(fragment: Fragment?) {
        val anchorDependencyService = resolveAnchorDependencyService()
        val enterFrom =
            if (anchorDependencyService.getAnchorMobRefactorExpEnable()) {
                "comment_top_anchor"
            } else {
                "comment_anchor"
            }
        // A multi-product entrance allows a repeated red point; a single-product one does not.
        val allowDuplicateRedPoint = !hasSingleProduct
        val params = AnchorCommandHelper.buildLogParams(
            allowDuplicateRedPoint,
            scene,
            aweme,
            anchorProducts,
            enterFrom,
        )
        // The refactored show event is sent only when the experiment is on, while logAnchorEvent
        // below is sent in both cases.
        if (anchorDependencyService.getAnchorMobRefactorExpEnable()) {
            EventReporter.reportEvent(
                "multi_anchor_entrance_show",
                anchorDependencyService.mobParamsParserGetJSONObject(
                    anchorDependencyService.appendCommentLogParams(
                        params,
                        aweme,
                        anchorStruct,
                        allowDuplicateRedPoint,
                    ),
                ),
            )
        }
        // Built from the same inputs as the cacheKey property, so it holds the same value.
        val cacheKey = CacheKeyBuilder.build(
            aweme.requestId.orEmpty(),
            aweme.aid.orEmpty(),
            anchorProducts.firstOrNull()?.extraData?.productId?.toString().orEmpty(),
        )
        val btmMap: MutableMap<String, Any> = buildBtmParams(fragment)
        btmMap.putAll(logParams)
        val anchorCode = cacheKey
        AnchorCommandHelper.logAnchorEvent(true, hasSingleProduct, anchorCode, scene, skuItems, anchorProducts, aweme, btmMap)
        if (extraParams != null && extraParams!!.isNotEmpty()) {
            AnchorCommandHelper.putLogExtras(extraParams)
        }
        // Ad videos also send an othershow ad event tagged with the comment panel refer.
        if (aweme.isAd) {
            val adEvent = resolveAdDependencyService().onAdEvent("comment_ad", "othershow", aweme.awemeRawAd)
            adEvent.params["refer"] = "comment_panel_top_ad"
            adEvent.send()
        }
    }

    fun buildBtmParams(fragment: Fragment?): MutableMap<String, Any> {
        // The btm page token differs for single and multi-product entrances. It matches the token
        // used by the route that openAnchor opens for the same case.
        val d0 =
            if (hasSingleProduct) {
                "c20736.d0"
            } else {
                "c5134.d0"
            }
        val btmParams = HashMap<String, String>()
        // Without a fragment no page can be found, so the result is an empty map that callers
        // still fill with logParams.
        if (fragment != null) {
            val pageFinder = PageFinder.via(fragment)
            for ((key, value) in BtmSDK.createReportParams(d0, pageFinder)) {
                // Only non-null values are kept, as strings
                value?.toString()?.let { btmParams[key] = it }
            }
        }
        // Copied into a map with Any values so callers can add non-string log values such as
        // is_head_image.
        val result = LinkedHashMap<String, Any>()
        for ((key, value) in btmParams) {
            result[key] = value
        }
        return result
    }

    override fun openAnchor(
        fragment: Fragment?,
        activity: HostActivity?,
    ) {
        // Each branch logs the click through logAnchorEvent before navigating; the shared click
        // events further down run after navigation starts.
        if (hasSingleProduct) {
            val btmMap: MutableMap<String, Any> = buildBtmParams(fragment)
            btmMap.putAll(logParams)
            val anchorCode = cacheKey
            AnchorCommandHelper.logAnchorEvent(false, hasSingleProduct, anchorCode, scene, skuItems, anchorProducts, aweme, btmMap)
            val anchorProduct = anchorProducts.firstOrNull()
            if (anchorProduct != null) {
                val productId = anchorProduct.extraData.productId.toString()
                val str = pruningModel?.aid
                val str2 = pruningModel?.mMobParams
                // A null pruningModel still yields a track id, with null aid and params passed in.
                val trackId = AnchorBizUtils.buildTrackId(productId, str, str2)
                if (StringUtils.isValid(anchorProduct.extraData.schema)) {
                    val type = anchorProduct.type
                    val platform = anchorProduct.extraData.platform
                    // Only type 33 with platform 100 opens through openSingleAnchor, which needs a
                    // non-null activity. Other products go through the router with a detail
                    // bundle.
                    if (type != null &&
                        type == 33 &&
                        platform != null &&
                        platform == 100
                    ) {
                        AnchorDataUtils.openSingleAnchor(
                            activity!!,
                            anchorProduct,
                            pruningModel,
                            scene,
                            "video_comment_single_anchor",
                            trackId,
                            mutableListOf(anchorProduct),
                        )
                    } else {
                        val url = AnchorDataUtils.buildRouteUrl(
                            anchorProduct,
                            pruningModel,
                            scene,
                            "video_comment_single_anchor",
                            trackId,
                            mutableListOf(anchorProduct),
                        )
                        val mobParams = aweme.mobParams
                        // request_id prefers the mob params value, then aweme.requestId, else
                        // empty; an empty value is left out of the bundle.
                        val requestId = mobParams?.get("request_id") ?: aweme.requestId ?: ""
                        val trackId2 = mobParams?.get("track_id") ?: ""
                        val extra =
                            Bundle().apply {
                                putBoolean("video_anchor", true)
                                putBundleString("title", anchorProduct.extraData.title.toString(), this)
                                putBundleString("price", anchorProduct.extraData.formatPrice.toString(), this)
                                putBundleString("cover", anchorProduct.extraData.coverUrl.toString(), this)
                                putBundleString("id", anchorProduct.extraData.productId.toString(), this)
                                // Without a track_id in the mob params, the cacheKey is sent as
                                // track_id.
                                if (trackId2.isNotEmpty()) {
                                    putBundleString("track_id", trackId2, this)
                                } else {
                                    putBundleString("track_id", cacheKey, this)
                                }
                                if (requestId.isNotEmpty()) {
                                    putBundleString("request_id", requestId, this)
                                }
                            }
                        SmartRouter
                            .buildRoute(
                                activity,
                                BtmRouteUtils.buildBtmUrl(fragment, url, "c20736.d0", null),
                            ).withParam(extra)
                            .open()
                    }
                } else {
                    // A product without a valid schema is opened directly, which also requires a
                    // non-null activity.
                    AnchorBizUtils.openAnchorDirect(activity!!, aweme, anchorProduct)
                }
            }
        } else {
            val btmMap: MutableMap<String, Any> = buildBtmParams(fragment)
            btmMap.putAll(logParams)
            val anchorCode = cacheKey
            AnchorCommandHelper.logAnchorEvent(false, hasSingleProduct, anchorCode, scene, skuItems, anchorProducts, aweme, btmMap)
            // Records the click time on the model before it is passed to the list page.
            pruningModel?.startClickTime = System.currentTimeMillis()
            SmartRouter
                .buildRoute(activity, "aweme://ec/anchor_product_list")
                .withParam("commonVideoAnchorModel", pruningModel)
                .withParam("source_btm_token", BtmRouteUtils.buildBtmToken(fragment, "c5134.d0", null))
                .open()
        }

        val anchorDependencyService = resolveAnchorDependencyService()
        val enterFrom =
            if (anchorDependencyService.getAnchorMobRefactorExpEnable()) {
                "comment_top_anchor"
            } else {
                "comment_anchor"
            }
        // The source is pdp for a single product and comment_panel for the list.
        val params =
            AnchorCommandHelper.buildLogParamsWithSource(
                !hasSingleProduct,
                scene,
                aweme,
                anchorProducts,
                enterFrom,
                if (hasSingleProduct) "pdp" else "comment_panel",
            )

        if (aweme.isAd) {
            val adEvent = resolveAdDependencyService().onAdEvent("comment_ad", "click", aweme.awemeRawAd)
            adEvent.params["refer"] = "comment_panel_top_ad"
            adEvent.send()
        }
        // Unlike the show event, the click event always passes false for the red-point flag.
        if (anchorDependencyService.getAnchorMobRefactorExpEnable()) {
            EventReporter.reportEvent(
                "multi_anchor_entrance_click",
                anchorDependencyService.mobParamsParserGetJSONObject(
                    anchorDependencyService.appendCommentLogParams(params, aweme, anchorStruct, false),
                ),
            )
        }
    }

    // Uses the plugin factory when enabled and reports its load time, else the service manager
    private fun resolveAnchorDependencyService(): IAnchorDependencyService {
        val service: IECommerceHostService?
        if (PluginServiceSwitch.isEnabled()) {
            ServiceRegistry.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            service = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            // The report receives the start time, the interface name, the created class name or
            // null, and whether creation succeeded.
            ServiceLoadMonitor.report(
                startTime,
                1,
                IAnchorDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
        } else {
            ServiceRegistry.ensureInit()
            service = ServiceRegistry.serviceManager.getService(IAnchorDependencyService::class.java)
        }
        // A null service makes this cast throw, so callers never receive null.
        return service as IAnchorDependencyService
    }

    // Uses the plugin factory when enabled and reports its load time, else the service manager
    private fun resolveAdDependencyService(): IAdDependencyService {
        val service: IECommerceHostService?
        if (PluginServiceSwitch.isEnabled()) {
            ServiceRegistry.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            service = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime,
                1,
                IAdDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
        } else {
            ServiceRegistry.ensureInit()
            service = ServiceRegistry.serviceManager.getService(IAdDependencyService::class.java)
        }
        return service as IAdDependencyService
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }
}
