package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

/**
 * Helpers shared by UGen click handling. They place a rendered view in the container, build and
 * dispatch the click params, report failures and react to carousel updates. handleClick collects
 * enter-from, refer, tag and merged extra ad data, plus an optional parsed jump model, into a
 * single AdEventParams dispatch. It then sends a separate tracking event if the model asks for
 * one. In photo mode, putProduct adds the product id of the current carousel item to both click
 * and failure reports.
 */
object UGenActions {

    fun attachView(container: UGenContainer, view: View) {
        // The view's state is reset and the old children are cleared first, so the container holds
        // only this view afterwards.
        ViewStateUtils.resetState(view)
        container.viewGroup?.clearChildren()
        container.viewGroup?.addView(view)
    }

    fun handleClick(listener: UGenClickListener, event: UGenEvent, cRouterEnabled: Boolean, enterFrom: Int) {
        logStr("onClickHandle() , cRouter status = $cRouterEnabled")
        // This runs first so that rawAd.ugenPdpUrl already reflects the full-screen setting when
        // the click is dispatched below.
        listener.applyFullScreenParam()
        val dispatcher = listener.dispatcher
        val params = mapOf(
            AdLogKey.ENTER_FROM.rName to enterFrom,
            AdLogKey.REFER.rName to UGenParamsHelper.referOf(event, listener.refer),
            AdLogKey.TAG.rName to UGenParamsHelper.tagOf(event, listener.tag)
        ).toMutableMap()

        if (listener.model.type == ComponentType3.CAROUSEL_MULTI_PICS_UGEN.type) {
            params[AdLogKey.COMPONENT_TYPE.rName] = listener.model.type
            // Let the container's plugins see the carousel click as well
            listener.container.listeners().forEach {
                it.onUGenEventPlugin(listener.container, event)
            }
        }

        // Merge order is event, then model, then ad, then container params; on a key collision the
        // later source wins.
        val adExtraParams = LinkedHashMap<String, Any?>().apply {
            putAll(UGenParamsHelper.eventParams(event) ?: emptyMap())
            putAll(UGenParamsHelper.modelParams(listener.model, "realtime_click") ?: emptyMap())
            putAll(UGenParamsHelper.adParams(listener.adData, listener.model))
            putAll(listener.container.buildParams())
        }
        if (DebugFlags27.photoModeEnabled) {
            // is_product is 1 only when putProduct wrote a non-empty product_id. An empty id is
            // still written, but with 0.
            adExtraParams["is_product"] = if (putProduct(adExtraParams, listener.adData)) 1 else 0
        }
        params[AdLogKey.AD_EXTRA_DATA.rName] = adExtraParams
        params[AdLogKey.C_ROUTER_ENABLE.rName] = cRouterEnabled

        // Carousel clicks never carry a jump model. For other components, a failed or null parse
        // is logged and the key is left out rather than aborting the click.
        if (listener.model.type != ComponentType3.CAROUSEL_MULTI_PICS_UGEN.type) {
            listener.model.ugenJumpModel?.let {
                kotlin.runCatching {
                    GsonProvider2.get().gson?.fromJson(it.toString(), CRouterCoreModel::class.java)
                }.onFailure { ex ->
                    logStr("getUgenJumpModel() parse failed ,reason = ${ex.message}")
                }.getOrNull()?.let { model ->
                    params[AdLogKey.CROUTER_JUMP_MODEL.rName] = model
                }
            }
        }
        dispatcher.dispatch(AdEventParams(params), listener.container)

        // The extra tracking event is sent only when the model's scenes list contains this exact
        // name. Each ttsLogInfo entry becomes a param, and entries with null values are skipped.
        if (listener.model.requiringReportScenes?.contains("tiktok_video_anchor_click") == true) {
            EventFactory.create(
                UGenParamsHelper.tagOf(event, listener.tag),
                "tiktok_video_anchor_click",
                listener.adData.rawAd
            ).apply {
                param(UGenParamsHelper.referOf(event, listener.refer), "refer")
                val ttsLogInfo = listener.model.ttsLogInfo
                ttsLogInfo?.keys?.forEach { key ->
                    ttsLogInfo[key]?.let { param(it, key) }
                }
            }.send()
        }
    }

    fun reportFailure(
        container: UGenContainer,
        eventName: String,
        failReason: String? = null,
        failDetailReason: String? = null,
        tag: String? = null,
        refer: String? = null,
        extraParams: Map<String, Any?>? = null
    ) {
        val params = LinkedHashMap<String, Any?>().apply {
            putAll(UGenParamsHelper.modelParams(container.model, eventName) ?: emptyMap())
            if (extraParams != null) {
                // Null values in extraParams are dropped. The fail reasons are put afterwards, so
                // they override any extraParams keys with the same name.
                putAll(extraParams.filterValues { it != null })
            }
            failReason?.let { put("fail_reason", it) }
            failDetailReason?.let { put("failed_detail_reason", it) }
            if (DebugFlags27.photoModeEnabled) {
                put("is_product", if (putProduct(this, container.adData)) 1 else 0)
            }
        }
        // A null tag or refer falls back to the container's default.
        UGenParamsHelper.reportUGenClick(
            eventName,
            tag ?: container.defaultTag(),
            refer ?: container.defaultRefer(),
            container.model,
            container.adData,
            params
        )
    }

    fun handleCarouselUpdate(container: UGenContainer, json: JSONObject) {
        // statusFlag is true only if carousel_extra_data.image_load_status equals 1. A missing
        // object compares null to 1, and a missing field reads as 0, so both give false.
        val statusFlag = json.optJSONObject("carousel_extra_data")?.optInt("image_load_status") == 1
        if (BuildUtil.isDebug()) {
            logStr("tryRerender: carouselUpdateInfo -> $json")
        }
        if (!statusFlag) {
            return
        }
        // JSONObject.put returns the same object, so the rerender runs only when ugenData is
        // non-null; it is marked as requested before the swap callback is given.
        if (container.model.shouldRerenderWhenSizeChanged) {
            container.model.ugenData?.put("carouselUpdateInfo", json)?.let { ugenData ->
                container.requestRerender(RerenderReason.CAROUSEL_UPDATE)
                UGenRerenderHelper.rerender(container, false, ugenData, ViewSwapCallback(container))
            }
        }
        // Once the load status is 1, the listener is notified whether or not a rerender happened.
        // The view group is passed as null unless it is a FrameLayout.
        container.listeners2?.onCarouselUpdate(container.viewGroup as? FrameLayout, json)
    }

    // Puts the product id of the current carousel item; true when it is non-empty
    private fun putProduct(params: MutableMap<String, Any?>, adData: AdComponentData): Boolean {
        // Returns false when the service is missing or the index falls outside the product list.
        // For example, index 2 with two products gives null from getOrNull.
        val carouselIndex = pluggableSpi(IAdPhotoModeService::class.java)?.carouselIndex() ?: return false
        val productId = adData.rawAd?.photoCarouselInfo?.productList?.getOrNull(carouselIndex)?.productId ?: return false
        params["product_id"] = productId
        return productId.isNotEmpty()
    }
}
